package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int shouldScaleToFill = 2130968995;

        private attr() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131099930;
        public static final int viewfinder_laser = 2131099931;
        public static final int viewfinder_mask = 2131099932;

        private color() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131361808;
        public static final int viewfinder_border_width = 2131361809;

        private integer() {
        }
    }

    public static final class styleable {
        public static final int BarcodeScannerView_shouldScaleToFill = 0;
        public static final int[] BarcodeScannerView = new int[]{R.attr.shouldScaleToFill};

        private styleable() {
        }
    }
}
