package uk.ralretec.propaganda;

class MainActivity$22 implements Runnable {
    final MainActivity this$0;

    MainActivity$22(MainActivity outer) {
        this.this$0 = outer;
    }

    public void run() {
        Boolean tempItsFromCamera = this.this$0.itsFromCamera;
        this.this$0.runOnUiThread(new MainActivity$22$1(this, tempItsFromCamera));
    }
}
