package uk.ralretec.propaganda;

import android.view.View;

class MainActivity$19 implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$19(MainActivity outer) {
        this.this$0 = outer;
    }

    public void onClick(View v) {
        // Styles run 1 to 6 and then round again.
        Dashboard dashboard = Dashboard.getInstance();
        dashboard.setStyle(dashboard.getStyle().intValue() % 6 + 1);
        this.this$0.runOnUiThread(new MainActivity$19$1(this));
    }
}
