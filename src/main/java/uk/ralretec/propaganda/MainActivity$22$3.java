package uk.ralretec.propaganda;

class MainActivity$22$3 implements Runnable {
    final MainActivity$22 this$1;
    final Boolean val$tempItsFromCamera;

    MainActivity$22$3(MainActivity$22 outer, Boolean tempItsFromCamera) {
        this.this$1 = outer;
        this.val$tempItsFromCamera = tempItsFromCamera;
    }

    public void run() {
        // Same branching as the other two runnables. An InterruptedException is printed and not
        // rethrown.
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
