/*
 * A single shared store for the poster editor's current state (text, chosen style and sub-styles,
 * frame settings, threshold points, bitmaps and UI flags), reached through getInstance so that
 * every screen reads and writes the same object. Most members are plain getters and setters.
 * setStyle also sets the banner, slogan, camera, folder and sub-style flags from the style number,
 * and the next*SubStyle methods step a sub-style index round a fixed cycle. Two of those cycles
 * skip index 0 while mPictureExists is false.
 */
package uk.ralretec.propaganda;

import android.graphics.Bitmap;
import android.net.Uri;

// This is a singleton class to avoid always making a new instance between activities

public class Dashboard {

    /**
     * Dashboard class to hold current key variables
     */

    private String mBanner=null;
    private String mSlogan=null;
    private Integer mStyle=null;
    private Integer mCalmSubStyle=null;
    private Integer mObamaSubStyle=null;
    private Integer mTouristSubStyle=null;
    private int mOriginalObamaWidth=0;
    private int mOriginalObamaHeight=0;
    private int mFrameSize=0;
    private int mFrameColour=0;
    private Boolean mCameraFlag=null;
    private Boolean mFolderFlag=null;
    private Boolean mBannerFlag=null;
    private Boolean mSloganFlag=null;
    private Boolean mSubStyleFlag=null;
    private Boolean mPictureExists=null;
    private Boolean mButtonBlocker=false;
    private Boolean mObamaTextChangeFlag=false;
    private int [] mOriginalThresholdPoints=null;
    private int [] mNewThresholdPoints=null;
    private Uri mSmallColorUri=null;
    private String mCalmTopWord=null;
    private String mCalmBottomWord=null;
    private Integer mCalmBackgroundColour=null;
    private Bitmap mSliderBitmap=null;
    private Bitmap mBottomGraphic=null;
    private Bitmap mSovietGraphic=null;

    /**
     * Created lazily by getInstance and then kept for the life of the process, so all callers
     * share one set of values.
     */
    private static Dashboard mInstance = null;
    /**
     * Private, so getInstance is the only way in. It does not call setStyle, so although mStyle
     * starts at 1, all the flags start false rather than with the pattern that setStyle(1) would
     * give.
     */
    private Dashboard (){
        // Do all your initialization here
        mBanner="";
        mSlogan="";
        mStyle=1;
        mCalmSubStyle=1;
        mObamaSubStyle=0;
        mTouristSubStyle=0;
        mOriginalObamaWidth=0;
        mOriginalObamaHeight=0;
        mOriginalThresholdPoints=null;
        mNewThresholdPoints=null;
        mObamaTextChangeFlag=false;
        mFrameSize=0;
        mFrameColour=0;
        mBannerFlag=false;
        mSloganFlag=false;
        mCameraFlag=false;
        mFolderFlag=false;
        mButtonBlocker=false;
        mPictureExists=false;
        mSubStyleFlag=false;
        mCalmTopWord="CARRY";
        mCalmBottomWord="ON";
        mCalmBackgroundColour=0xffc10b06;
        mSliderBitmap=null;
        mBottomGraphic=null;
        mSovietGraphic=null;
    }

    // INSTANTIATION

    public static Dashboard getInstance() {
        // Only the first call builds the object. Every later call returns the same instance with
        // whatever state earlier callers left in it.
        if (mInstance == null){
        mInstance = new Dashboard();
        }
        return mInstance;
    }


    // GETTERS

    public String getSlogan() {
        return mSlogan;
    }
    public Bitmap getSliderBitmap() {return mSliderBitmap;}
    public Bitmap getBottomGraphic() {return mBottomGraphic;}
    public Bitmap getSovietGraphic() {return mSovietGraphic;}
    public int getFrameSize() {return mFrameSize;}
    public int getFrameColour() {return mFrameColour;}
    public int getOriginalObamaWidth() {
        return mOriginalObamaWidth;
    }
    public int getOriginalObamaHeight() {
        return mOriginalObamaHeight;
    }
    /**
     * Drops the last element when there are more than two points. For example, a stored length of
     * 5 gives a new array holding elements 0 to 3. With two or fewer points the stored array
     * itself is returned, so writes through it change the shared state. A null array throws
     * NullPointerException on the length check.
     */
    public int[] getOriginalThresholdCalculatingPoints(){
        int [] temps;
        if (mOriginalThresholdPoints.length<=2) {
            temps = mOriginalThresholdPoints;
        }
        else {
            temps = new int[mOriginalThresholdPoints.length - 1];
            for (int i = 0; i < mOriginalThresholdPoints.length - 1; i++) {
                temps[i] = mOriginalThresholdPoints[i];
            }
        }
        return temps;
    }
    /**
     * Returns the stored reference itself, not a copy.
     */
    public int[] getOriginalThresholdPoints(){
        return mOriginalThresholdPoints;
    }
    public int[] getNewThresholdPoints(){
        return mNewThresholdPoints;
    }
    public String getBanner() {
        return mBanner;
    }
    public String getCalmTopWord() {
        return mCalmTopWord;
    }
    public String getCalmBottomWord() {
        return mCalmBottomWord;
    }
    public Integer getStyle() {
        return mStyle;
    }
    public Integer getCalmSubStyle() {
        return mCalmSubStyle;
    }
    public Integer getObamaSubStyle() {
        return mObamaSubStyle;
    }
    public Integer getTouristSubStyle() {
        return mTouristSubStyle;
    }
    public Boolean getObamaTextChangeFlag() {
        return mObamaTextChangeFlag;
    }
    public Boolean getSloganFlag(){
        return mSloganFlag;
    }
    public Boolean getBlockerStatus(){
        return mButtonBlocker;
    }
    public Boolean getBannerFlag(){
        return mBannerFlag;
    }
    public Boolean getSubstyleFlag(){
        return mSubStyleFlag;
    }
    public Boolean getCameraFlag(){
        return mCameraFlag;
    }
    public Boolean getFolderFlag(){
        return mFolderFlag;
    }
    public Uri getSmallColorUri() {return mSmallColorUri;}
    /**
     * Unboxes the Integer field. It cannot be null here, because the constructor sets it and the
     * setter takes an int.
     */
    public int getCalmBackgroundColour() {return mCalmBackgroundColour;}
    public Boolean getPictureExists() {return mPictureExists;}

    // SETTERS

    public void setSlogan(String value){mSlogan = value;}
    /**
     * Keeps the caller's array by reference, so later changes the caller makes to it show up here.
     */
    public void setOriginalThresholdPints(int [] value){mOriginalThresholdPoints = value;}
    public void setNewThresholdPints(int [] value){mNewThresholdPoints = value;}
    public void setOriginalObamaWidth(int value){mOriginalObamaWidth = value;}
    public void setOriginalObamaHeight(int value){mOriginalObamaHeight = value;}
    public void setSliderBitmap(Bitmap value) {mSliderBitmap=value;}
    public void setBottomGraphic(Bitmap value) {mBottomGraphic=value;}
    public void setSovietGraphic(Bitmap value) {mSovietGraphic=value;}
    public void setFrameSize(int value) {mFrameSize=value;}
    public void setFrameColour(int value) {mFrameColour=value;}
    public void setBanner(String value){mBanner = value;}
    public void setCalmTopWord(String value){mCalmTopWord = value;}
    public void setCalmBottomWord(String value){mCalmBottomWord = value;}
    /**
     * mStyle is assigned before the switch, so a null value is stored and the switch's unboxing
     * then throws. Any value outside 1 to 6 changes only mStyle and leaves every flag as it was.
     * Styles 2 and 3 set the same flags.
     */
    public void setStyle(Integer value){
        mStyle = value;
        switch(mStyle){
            case 1: mBannerFlag=false; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true; mSubStyleFlag=true;
                break;
            case 2: mBannerFlag=true; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true; mSubStyleFlag=true;
                break;
            case 3: mBannerFlag=true; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true; mSubStyleFlag=true;
                break;
            case 4: mBannerFlag=false; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true; mSubStyleFlag=false;
                break;
            // Cases 5 and 6 do not touch mSubStyleFlag, so it keeps whatever the previous style
            // set.
            case 5: mBannerFlag=true; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true;
                break;
            case 6: mBannerFlag=true; mSloganFlag=true; mCameraFlag=true; mFolderFlag=true;
                break;
        }
    }
    /**
     * Stores the value without wrapping it into range. For example, 15 stays 15 until
     * nextCalmSubStyle gives 16 % 11 = 5.
     */
    public void setCalmSubStyle(int value){mCalmSubStyle = value;}
    public void setObamaSubStyle(int value){mObamaSubStyle = value;}
    public void setTouristSubStyle(int value){mTouristSubStyle = value;}

    /**
     * Cycles over 0 to 10: from 10 it goes to 11 % 11 = 0. With no picture, 0 is bumped to 1, so
     * the cycle becomes 1 to 10.
     */
    public void nextCalmSubStyle(){
        mCalmSubStyle++;
        mCalmSubStyle=mCalmSubStyle % 11;
        if ((mPictureExists==false) && (mCalmSubStyle==0)){mCalmSubStyle++;}
    }

    /**
     * Cycles 0, 1, 2, or 1, 2 when no picture exists, because 0 is skipped the same way as in
     * nextCalmSubStyle.
     */
    public void nextObamaSubStyle(){
        mObamaSubStyle++;
        mObamaSubStyle=mObamaSubStyle % 3;
        if ((mPictureExists==false) && (mObamaSubStyle==0)){mObamaSubStyle++;}
    }

    /**
     * Cycles 0 to 3 with no check on whether a picture exists, so 0 is always reachable.
     */
    public void nextTouristSubStyle(){
        mTouristSubStyle++;
        mTouristSubStyle=mTouristSubStyle % 4;
    }

    public void setObamaTextChangeFlag(Boolean value){mObamaTextChangeFlag = value;}
    public void setBlockerStatus(Boolean value){mButtonBlocker = value;}
    public void setSmallColorUri(Uri value) {mSmallColorUri=value;}
    public void setCalmBackgroundColour(int value) {mCalmBackgroundColour=value;}
    public void setPictureExists(Boolean value) {mPictureExists=value;}
}
