/*
 * Holds the styling for a top and a bottom text in one shared instance: text colour, outline
 * colour, outline thickness and outline direction. It also keeps rotation counters that pick among
 * fixed presets. mTextIsUpper chooses the side that the rotate and insert calls act on. A colour
 * preset is chosen by the Dashboard sub-style together with a per-side palette position.
 * rotateColor advances that position and insertTextData then copies the matching preset into the
 * side's fields, so the two are called in that order. rotatePositioning separately cycles a layout
 * style number kept per word count.
 */
package uk.ralretec.propaganda;

import android.graphics.Typeface;

public class WordDynamics {
	/**
	 * Created on the first getInstance call, so the top and bottom settings all live in this one
	 * shared object.
	 */
	private static WordDynamics mInstance = null;
	private int mTopTextColour = 0, mTopVerigationColour = 0,
			mBottomTextColour = 0, mBottomVerigationColour = 0;
	private int mTopVerigationThickness = 0, mBottomVerigationThickness = 0;
	private int mWordCountTop = 0, mWordCountBottom = 0;
	private Boolean mTopVerigationDirection = false,
			mBottomVerigationDirection = false;
	/**
	 * Selects which side rotateColor, insertTextData and rotatePositioning work on: true means the
	 * top fields and rotators, false the bottom ones.
	 */
	private Boolean mTextIsUpper = true;
	private int mLongestWidth = 0, mLongestHeight = 0;
	/**
	 * Indexed by the Dashboard sub-style, so each of the four sub-styles keeps its own palette
	 * position per side. The constructor replaces these with 0 for sub-styles 0 and 2 and 1 for
	 * sub-styles 1 and 3.
	 */
	private int[] mColorRotaterTop = { 0, 0, 0, 0 },
			mColorRotaterBottom = { 0, 0, 0, 0 };
	/**
	 * Indexed by word count from 0 to 5, each entry holding the current layout style number for
	 * that count. All entries start at 0.
	 */
	private int[] mStyleRotaterTop = { 0, 0, 0, 0, 0, 0 },
			mStyleRotaterBottom = { 0, 0, 0, 0, 0, 0 };
	private int mTextWidth = 0;
	private Typeface mFont = null;

	private WordDynamics() {
		mTopTextColour = 0;
		mTopVerigationColour = 0;
		mTextIsUpper = true;
		mBottomTextColour = 0;
		mBottomVerigationColour = 0;
		mTopVerigationThickness = 0;
		mBottomVerigationThickness = 0;
		mWordCountTop = 0;
		mWordCountBottom = 0;
		mTopVerigationDirection = false;
		mBottomVerigationDirection = false;
		mLongestWidth = 0;
		mLongestHeight = 0;
		mColorRotaterTop = new int[] { 0, 1, 0, 1 };
		mColorRotaterBottom = new int[] { 0, 1, 0, 1 };
		mStyleRotaterTop = new int[] { 0, 0, 0, 0, 0, 0 };
		mStyleRotaterBottom = new int[] { 0, 0, 0, 0, 0, 0 };
		mColorRotaterTop[0] = 0;
		mColorRotaterTop[1] = 1;
		mColorRotaterTop[2] = 0;
		mColorRotaterTop[3] = 1;
		mColorRotaterBottom[0] = 0;
		mColorRotaterBottom[1] = 1;
		mColorRotaterBottom[2] = 0;
		mColorRotaterBottom[3] = 1;
		mTextWidth = 0;
		mFont = null;

	}

	public static WordDynamics getInstance() {
		if (mInstance == null)
			mInstance = new WordDynamics();
		return mInstance;
	}

	public int getTopTextColour() {
		return mTopTextColour;
	}

	public int getBottomTextColour() {
		return mBottomTextColour;
	}

	public int getTopVerigationThickness() {
		return mTopVerigationThickness;
	}

	public int getBottomVerigationThickness() {
		return mBottomVerigationThickness;
	}

	public Boolean getTopVerigationDirection() {
		return mTopVerigationDirection;
	}

	public Boolean getBottomVerigationDirection() {
		return mBottomVerigationDirection;
	}

	public Typeface getFont() {
		return mFont;
	}

	public void setFont(Typeface value) {
		mFont = value;
	}

	public void setTextChooser(Boolean value) {
		mTextIsUpper = value;
	}

	public int getUpperStyle() {
		return mStyleRotaterTop[mWordCountTop];
	}

	public int getLowerStyle() {
		return mStyleRotaterBottom[mWordCountBottom];
	}

	public Boolean getTextChooser() {
		return mTextIsUpper;
	}

	public void setTopTextColour(int value) {
		mTopTextColour = value;
	}

	public void setBottomTextColour(int value) {
		mBottomTextColour = value;
	}

	public int getTopVerigationColour() {
		return mTopVerigationColour;
	}

	public void setTopVerigationColour(int value) {
		mTopVerigationColour = value;
	}

	public int getBottomVerigationColour() {
		return mBottomVerigationColour;
	}

	public void setTopVerigationThickness(int value) {
		mTopVerigationThickness = value;
	}

	public void setBottomVerigationThickness(int value) {
		mBottomVerigationThickness = value;
	}

	public void setBottomVerigationColour(int value) {
		mBottomVerigationColour = value;
	}

	public int getLongestWidth() {
		return mLongestWidth;
	}

	public void setLongestWidth(int value) {
		mLongestWidth = value;
	}

	public int getLongestHeight() {
		return mLongestHeight;
	}

	public void setLongestHeight(int value) {
		mLongestHeight = value;
	}

	public int getTextWidth() {
		return mTextWidth;

	}

	public void setTextWidth(int value) {
		mTextWidth = value;
	}

	/**
	 * Word counts index the six-entry style rotators, so they must stay between 0 and 5 for
	 * getUpperStyle, getLowerStyle and rotatePositioning.
	 */
	public void setWordCountTop(int value) {
		mWordCountTop = value;
	}

	public void setWordCountBottom(int value) {
		mWordCountBottom = value;
	}

	/**
	 * Advances the style for the selected side's current word count, wrapping at that count's
	 * style total. For example, word count 3 allows 9 styles, so style 8 becomes 0. The top entry
	 * is read first even when the bottom side is selected, so mWordCountTop must be in range then
	 * too.
	 */
	public void rotatePositioning() {
		int[] numberOfStylesUpper = { 4, 4, 8, 9, 5, 5 };
		int[] numberOfStylesLower = { 4, 4, 8, 9, 5, 5 };
		int mTextStyle = 0;
		mTextStyle = mStyleRotaterTop[mWordCountTop];
		if (mTextIsUpper == false)
			mTextStyle = mStyleRotaterBottom[mWordCountBottom];
		mTextStyle++;
		if (mTextIsUpper == false) {
			mTextStyle = mTextStyle % numberOfStylesLower[mWordCountBottom];
			mStyleRotaterBottom[mWordCountBottom] = mTextStyle;
		} else {
			mTextStyle = mTextStyle % numberOfStylesUpper[mWordCountTop];
			mStyleRotaterTop[mWordCountTop] = mTextStyle;
		}
	}

	/**
	 * Steps the selected side's palette position for the current sub-style through 0, 1, 2, 3 and
	 * back to 0. The new colours take effect only when insertTextData runs afterwards. The
	 * sub-style must be 0 to 3 to index the rotator.
	 */
	public void rotateColor() {
		int mTextStyle = 0;
		int substyle = Dashboard.getInstance().getTouristSubStyle();
		if (mTextIsUpper == true)
			mTextStyle = mColorRotaterTop[substyle];
		else
			mTextStyle = mColorRotaterBottom[substyle];
		mTextStyle++;
		mTextStyle = mTextStyle % 4;
		if (mTextIsUpper == true)
			mColorRotaterTop[substyle] = mTextStyle;
		else
			mColorRotaterBottom[substyle] = mTextStyle;
	}

	public void insertTextData() {
		int newTopTextColour, newTopVerigationColour;
		int newTopVerigationThickness;
		Boolean newTopVerigationDirection = false;
		// The rotator arrays are read with substyle before the switch, so only values 0 to 3 get
		// past this point. The outer default therefore only ever shares case 0's presets.
		int substyle = Dashboard.getInstance().getTouristSubStyle();
		int style = mColorRotaterTop[substyle];
		if (mTextIsUpper == false)
			style = mColorRotaterBottom[substyle];

		switch (substyle) {
		case 0:
		default:
			// Palette position 0 falls to each inner default. With the constructor's start values,
			// sub-styles 0 and 2 begin on their default entries, and sub-styles 1 and 3 begin on
			// case 1.
			switch (style) {
			case 1:
				newTopTextColour = -16741486;
				newTopVerigationColour = -15790580;
				newTopVerigationThickness = 6;
				newTopVerigationDirection = false;
				break;
			case 2:
				newTopTextColour = -6117842;
				newTopVerigationColour = -10460406;
				newTopVerigationThickness = 10;
				newTopVerigationDirection = false;
				break;
			case 3:
				newTopTextColour = -811479;
				newTopVerigationColour = -13097454;
				newTopVerigationThickness = 6;
				newTopVerigationDirection = false;
				break;
			default:
				newTopTextColour = -7437142;
				newTopVerigationColour = -14475488;
				newTopVerigationThickness = 7;
				newTopVerigationDirection = false;
				break;
			}
			break;
		// Sub-styles 1, 2 and 3 use one thickness for all four entries (12, 8 and 14). Only
		// sub-style 0 varies it, using 6, 10, 6 and 7.
		case 1:
			switch (style) {
			case 1:
				newTopTextColour = -1920768;
				newTopVerigationColour = -10460406;
				newTopVerigationThickness = 12;
				newTopVerigationDirection = false;
				break;
			case 2:
				newTopTextColour = -27090;
				newTopVerigationColour = -8100352;
				newTopVerigationThickness = 12;
				newTopVerigationDirection = false;
				break;
			case 3:
				newTopTextColour = -10999182;
				newTopVerigationColour = -3167613;
				newTopVerigationThickness = 12;
				newTopVerigationDirection = false;
				break;
			default:
				newTopTextColour = -12751545;
				newTopVerigationColour = -5264733;
				newTopVerigationThickness = 12;
				newTopVerigationDirection = false;
				break;
			}
			break;
		case 2:
			switch (style) {
			case 1:
				newTopTextColour = -8306433;
				newTopVerigationColour = -14540254;
				newTopVerigationThickness = 8;
				newTopVerigationDirection = false;
				break;
			case 2:
				newTopTextColour = -16741486;
				newTopVerigationColour = -15790580;
				newTopVerigationThickness = 8;
				newTopVerigationDirection = false;
				break;
			case 3:
				newTopTextColour = -811479;
				newTopVerigationColour = -13097454;
				newTopVerigationThickness = 8;
				newTopVerigationDirection = false;
				break;
			default:
				newTopTextColour = -2236963;
				newTopVerigationColour = -14540254;
				newTopVerigationThickness = 8;
				newTopVerigationDirection = false;
				break;
			}
			break;
		case 3:
			switch (style) {
			case 1:
				newTopTextColour = -13567;
				newTopVerigationColour = -11200373;
				newTopVerigationThickness = 14;
				newTopVerigationDirection = false;
				break;
			case 2:
				newTopTextColour = -1613810;
				newTopVerigationColour = -4061155;
				newTopVerigationThickness = 14;
				newTopVerigationDirection = false;
				break;
			case 3:
				newTopTextColour = -8236883;
				newTopVerigationColour = -12177920;
				newTopVerigationThickness = 14;
				newTopVerigationDirection = false;
				break;
			default:
				newTopTextColour = -6117842;
				newTopVerigationColour = -10460406;
				newTopVerigationThickness = 14;
				newTopVerigationDirection = false;
				break;
			}
			break;
		}
		// The newTop locals hold the chosen preset for either side and are copied into the top or
		// bottom fields by mTextIsUpper. Every preset sets the direction to false, so this method
		// always stores false there.
		if (mTextIsUpper == true) {
			mTopTextColour = newTopTextColour;
			mTopVerigationColour = newTopVerigationColour;
			mTopVerigationThickness = newTopVerigationThickness;
			mTopVerigationDirection = newTopVerigationDirection;
		} else {
			mBottomTextColour = newTopTextColour;
			mBottomVerigationColour = newTopVerigationColour;
			mBottomVerigationThickness = newTopVerigationThickness;
			mBottomVerigationDirection = newTopVerigationDirection;
		}
	}

}
