package tr.com.solvafen.baro;

/** A step posted for later: 0 and 4 close a list's progress dialog, 2 retries the settings, 3 leaves. */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AvukatAraActivity) target).mProgressDialog.dismiss();
                break;
            case 2:
                MainActivity main = (MainActivity) ((BaroBackgroundTask2) target).target;
                if (main.sayac2 == 5) {
                    main.finish();
                } else {
                    new BaroBackgroundTask2(main).execute();
                }
                break;
            case 3:
                ((BaseActivity) target).finish();
                break;
            default:
                ((FaturaFragment) target).invoiceDialog.dismiss();
                break;
        }
    }
}
