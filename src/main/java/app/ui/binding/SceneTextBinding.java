/*
 * Abstract data-binding base for a card layout with an image and five text views, plus three
 * string variables. The constructor hands its first three arguments to ViewDataBinding and keeps
 * the eight views. Concrete subclasses implement the setters and decide how the strings reach the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SceneTextBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final CardView card;

    public final ImageView image;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Public and non-final. The setters below are abstract, so how titleText is stored and applied
     * depends on the subclass.
     */
    public String titleText;

    public String subtitleText;

    public String footerText;

    /**
     * Views arrive already found, in the order container, card, image, then the five text views.
     */
    public SceneTextBinding(Object localInflater, View localRoot, int localFieldCount,
        ConstraintLayout container, CardView card, ImageView image, TextView firstText,
        TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(localInflater, localRoot, localFieldCount);
        this.container = container;
        this.card = card;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setFooterText(String footerText);
}
