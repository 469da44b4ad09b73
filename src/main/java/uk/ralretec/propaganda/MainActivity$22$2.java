package uk.ralretec.propaganda;

class MainActivity$22$2 implements Runnable {
    final MainActivity$22 this$1;
    final Boolean val$tempItsFromCamera;

    MainActivity$22$2(MainActivity$22 outer, Boolean tempItsFromCamera) {
        this.this$1 = outer;
        this.val$tempItsFromCamera = tempItsFromCamera;
    }

    public void run() {
        // Camera path when true, folder path otherwise. An interrupt from FavoritesBlock is
        // printed and swallowed here.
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
