package uk.ralretec.propaganda;

import android.view.View;

class MainActivity$24 implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$24(MainActivity outer) {
        this.this$0 = outer;
    }

    public void onClick(View v) {
        // One listener for both buttons: Save saves, Share saves when needed and shares.
        if (v.getId() == R.id.save) {
            this.this$0.runOnUiThread(new MainActivity$24$1(this));
        } else {
            this.this$0.runOnUiThread(new MainActivity$24$2(this));
        }
    }
}
