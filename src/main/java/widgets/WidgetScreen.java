package widgets;

/** Screen of this package that the DI graph injects (AppComponent.inject). */
public class WidgetScreen {
}
