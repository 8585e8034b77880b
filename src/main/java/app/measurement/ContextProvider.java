package app.measurement;

import android.content.Context;

public final class ContextProvider implements ConfigProvider {
  public final Context context;

  @Override
  public final Object getValues() {
    // Reading e2_2.i before the call below initializes that class first.
    Context context = this.context;
    // Unused read; it makes sure e2_2 is initialized first.
    int flags = com.google.android.gms.internal.measurement.e2_2.i;
    return CoursePresenter.forContext(context);
  }

  public ContextProvider(Context context) {
    this.context = context;
  }
}
