package uk.ralretec.propaganda;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

class MainActivity$19$1 implements Runnable {
    final MainActivity$19 this$1;

    MainActivity$19$1(MainActivity$19 outer) {
        this.this$1 = outer;
    }

    public void run() {
        // All four lookups run on every call, even when the style check below shows nothing.
        FloatingActionButton textPlaceButton = ((FloatingActionButton)this$1.this$0.findViewById(R.id.text_place));
        FloatingActionButton textColorButton = ((FloatingActionButton)this$1.this$0.findViewById(R.id.text_colour));
        FloatingActionButton bannerPlaceButton = ((FloatingActionButton)this$1.this$0.findViewById(R.id.banner_place));
        FloatingActionButton bannerColorButton = ((FloatingActionButton)this$1.this$0.findViewById(R.id.banner_colour));
        // Only style 3 makes these buttons visible.
        if(Dashboard.getInstance().getStyle().intValue() == 3) {
            textPlaceButton.setVisibility(View.VISIBLE);
            textColorButton.setVisibility(View.VISIBLE);
            bannerPlaceButton.setVisibility(View.VISIBLE);
            bannerColorButton.setVisibility(View.VISIBLE);
        }
        else {
            textPlaceButton.setVisibility(View.GONE);
            textColorButton.setVisibility(View.GONE);
            bannerPlaceButton.setVisibility(View.GONE);
            bannerColorButton.setVisibility(View.GONE);
        }

        return;
    }
}
