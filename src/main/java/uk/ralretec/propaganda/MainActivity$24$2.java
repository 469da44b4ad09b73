package uk.ralretec.propaganda;

import android.content.Intent;
import android.net.Uri;

class MainActivity$24$2 implements Runnable {
    final MainActivity$24 this$1;

    MainActivity$24$2(MainActivity$24 outer) {
        this.this$1 = outer;
    }

    public void run() {
        // Uses a non-short-circuit &, so both sides are always evaluated. A new value is made only
        // when bwPhotoExistsFlag is false and access$2600 is null.
        if(!this.this$1.this$0.bwPhotoExistsFlag.booleanValue() & MainActivity.access$2600(this.this$1.this$0) == null) {
            MainActivity.access$2602(this.this$1.this$0, MainActivity.access$2700(this.this$1.this$0, true));
        }

        MainActivity.access$2802(this.this$1.this$0, Uri.fromFile(MainActivity.access$2600(this.this$1.this$0)));
        Intent shareIntent = new Intent();
        // Sends the stored Uri as a single JPEG stream through a chooser whose title comes from
        // resources.
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", MainActivity.access$2800(this.this$1.this$0));
        shareIntent.setType("image/jpeg");
        this.this$1.this$0.startActivity(Intent.createChooser(shareIntent, this.this$1.this$0.getResources().getText(R.string.share)));
    }
}
