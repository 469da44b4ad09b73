package uk.ralretec.propaganda;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// This is a singleton class to avoid always making a new instance between activities

public class TextMaker {

    /**
     * TextMaker class to hold current key variables
     */

    private Bitmap tText=null;
    /**
     * mText holds the whole text block built so far. Every setter below replaces it with a new,
     * taller bitmap.
     */
    private Bitmap mText=null;
    private Bitmap bText=null;
    private int mStyle =-1;


    /**
     * Lazily created single instance. getInstance has no locking, so callers should share one
     * thread.
     */
    private static TextMaker mInstance = null;
    private TextMaker (){
        // Do all your initialization here
        tText=null;
        mText=null;
        bText=null;
        mStyle =-1;
    }

    // INSTANTIATION

    public static TextMaker getInstance() {
        if (mInstance == null){
            mInstance = new TextMaker();
        }
        return mInstance;
    }

    // GETTERS

    public Bitmap getText() {
        return mText;
    }


    // SETTERS


    public void settText(Bitmap value){
        // nothing yet
        if (mText==null){
            mText=value;
        }
        else {
            // roll the text on top of what we already have
            tText = value;
            int alteredWidth = tText.getWidth();
            int alteredHeight = tText.getHeight() + mText.getHeight();

            Bitmap bitmapOut = Bitmap.createBitmap(alteredWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(tText, 0, 0, null);
            newCanvas.drawBitmap(mText, 0, tText.getHeight(), null);
            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
            tText.recycle(); // Free up the bitmap memory
        }
    }


    /**
     * Replaces the block outright. Passing null makes the next setter start a new block from its
     * argument.
     */
    public void setmText(Bitmap value){
        // override any current setup
        mText=value;
    }



    /**
     * Stacks value below the current block, takes the width from value alone, and recycles value
     * once it is drawn.
     */
    public void setbText(Bitmap value){
        // nothing yet
        if (mText==null){
            mText=value;
        }
        else {
            // roll the text below what we already have
            bText = value;
            int alteredWidth = bText.getWidth();
            int alteredHeight = bText.getHeight() + mText.getHeight();

            Bitmap bitmapOut = Bitmap.createBitmap(alteredWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(mText, 0, 0, null);
            newCanvas.drawBitmap(bText, 0, mText.getHeight(), null);
            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
            bText.recycle(); // Free up the bitmap memory
        }
    }

    /**
     * Stacks value below, left aligned, at the wider of the two widths. For example, a 300x60
     * block plus a 200x40 line gives 300x100, with the line at (0,60). Space not drawn over stays
     * transparent. value is not recycled here, and it must be non-null once a block exists.
     */
    public void setBelowLeftText(Bitmap value){
        // Put a new line below on the left. So get the max width, re-draw mText at that width
        // and then draw the new text at the bottom

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text below what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(mText, 0, 0, null);
            newCanvas.drawBitmap(value, 0, mText.getHeight(), null);
            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }

    /**
     * Right aligned: each piece is drawn at x = widest minus its own width, so a 200-wide line
     * under a 300-wide block starts at x=100.
     */
    public void setBelowRightText(Bitmap value){
        // Put a new line below on the right. So get the max width, re-draw mText at that width
        // and then draw the new text at the bottom

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text below what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(mText, (biggestWidth-mText.getWidth()), 0, null);
            newCanvas.drawBitmap(value, (biggestWidth-value.getWidth()), mText.getHeight(), null);


            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }




    /**
     * Left aligned like setBelowLeftText, but value goes on top and the old block moves down by
     * value's height.
     */
    public void setAboveLeftText(Bitmap value){
        // Put a new line above and to the left. So get the max width, re-draw mText at that width
        // and then draw the new text at the top

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text on top of what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(value, 0, 0, null);
            newCanvas.drawBitmap(mText, 0, value.getHeight(), null);
            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }

    /**
     * Right aligned on top. Offsets use the same widest-minus-own-width rule as setBelowRightText.
     */
    public void setAboveRightText(Bitmap value){
        // Put a new line above and to the right. So get the max width, re-draw mText at that width
        // and then draw the new text at the top

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text on top of what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            newCanvas.drawBitmap(value, (biggestWidth-value.getWidth()), 0, null);
            newCanvas.drawBitmap(mText, (biggestWidth-mText.getWidth()), value.getHeight(), null);

            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }

    public void setAboveCenteredText(Bitmap value){
        // Put a new centered line above. So get the max width, re-draw mText as centered
        // at that width and then draw the new text centered at the top

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text on top of what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            // Centring uses integer division, so an odd gap rounds down: 301 wide against 200
            // gives x=50, leaving 51 on the right.
            int buffer = (biggestWidth-value.getWidth())/2;
            newCanvas.drawBitmap(value, buffer, 0, null);
            buffer = (biggestWidth-mText.getWidth())/2;
            newCanvas.drawBitmap(mText, buffer, value.getHeight(), null);

            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }


    /**
     * Centred below, with the same rounding as setAboveCenteredText.
     */
    public void setBelowCenteredText(Bitmap value){
        // Put a new centered line below. So get the max width, re-draw mText as centered
        // at that width and then draw the new text centered at the bottom

        if (mText==null){
            mText=value;
        }
        else {
            // roll the text below what we already have
            int alteredHeight = value.getHeight() + mText.getHeight();
            int currentWidth = mText.getWidth();
            int suppliedWidth = value.getWidth();

            // use the larger of the two widths
            int biggestWidth=currentWidth;
            if (suppliedWidth>biggestWidth){biggestWidth=suppliedWidth;}

            Bitmap bitmapOut = Bitmap.createBitmap(biggestWidth, alteredHeight, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(bitmapOut);

            int buffer = (biggestWidth-mText.getWidth())/2;
            newCanvas.drawBitmap(mText, buffer, 0, null);
            buffer = (biggestWidth-value.getWidth())/2;
            newCanvas.drawBitmap(value, buffer, mText.getHeight(), null);

            newCanvas.setBitmap(bitmapOut);

            mText = bitmapOut;
        }
    }

    public void setmStyle(int value){
        mStyle = value;
    }

}
