package uk.ralretec.propaganda;

class MainActivity$22$1 implements Runnable {
    final MainActivity$22 this$1;
    final Boolean val$tempItsFromCamera;

    MainActivity$22$1(MainActivity$22 outer, Boolean tempItsFromCamera) {
        this.this$1 = outer;
        this.val$tempItsFromCamera = tempItsFromCamera;
    }

    public void run() {
        // True takes the camera path, false the folder path. An InterruptedException is only
        // printed, and run still returns normally.
        if(this.val$tempItsFromCamera.booleanValue()) {
            try {
                this.this$1.this$0.FavoritesBlock();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
        else {
            this.this$1.this$0.FavoritesBlockFolderVersion();
        }
        return;
    }
}
