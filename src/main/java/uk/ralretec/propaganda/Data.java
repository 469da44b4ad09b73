package uk.ralretec.propaganda;

/**
 * Data structure for use with RadioImageAdapter
 */

public class Data {
    /**
     * Image resource identifier held for RadioImageAdapter; only this package can construct one.
     */
    public int imageId;
    Data(int imageId){
        this.imageId = imageId;
    }
}
