package uk.ralretec.propaganda;

class MainActivity$24$1 implements Runnable {
    final MainActivity$24 this$1;

    MainActivity$24$1(MainActivity$24 outer) {
        this.this$1 = outer;
    }

    public void run() {
        // Passes the result of access$2700 called with true to access$2602.
        MainActivity.access$2602(this.this$1.this$0, MainActivity.access$2700(this.this$1.this$0, true));
    }
}
