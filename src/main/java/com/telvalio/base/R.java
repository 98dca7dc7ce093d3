package com.telvalio.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class color {
        /**
         * Possible result text color from search book view 's possible result.
         */
        public static final int possible_result_points = 0x7f060154;
        /**
         * Result points from search book view 's pass result.
         */
        public static final int result_view = 0x7f060160;

        public static final int transparent = 0x7f060170;
        /**
         * Color of the rectangular viewfinder(扫描的矩形方框颜色).
         */
        public static final int viewfinder_frame = 0x7f060176;
        /**
         * Laser（镭射） color of the rectangular viewfinder(扫描的矩形方框中横着的线颜色，一闪一闪的) .
         */
        public static final int viewfinder_laser = 0x7f060177;
        /**
         * Color of viewfinder's mask(扫描器上面的遮罩颜色) spot.
         */
        public static final int viewfinder_mask = 0x7f060178;

        private color() {
        }
    }

    public static final class drawable {
        public static final int navbar = 0x7f080507;

        private drawable() {
        }
    }

    public static final class id {
        public static final int auto_focus = 0x7f090077;
        public static final int btn_add_qrcode = 0x7f09009b;
        public static final int btn_cancel_scan = 0x7f0900a4;
        public static final int btn_scan_barcode = 0x7f0900ca;
        public static final int decode = 0x7f09013e;
        public static final int decode_failed = 0x7f09013f;
        public static final int decode_succeeded = 0x7f090140;
        /**
         * Zxing scanning resolution id .
         */
        public static final int encode_failed = 0x7f090178;
        /**
         * Zxing scanning resolution id .
         */
        public static final int encode_succeeded = 0x7f090179;
        public static final int et_qr_string = 0x7f0901a9;
        public static final int iv_qr_image = 0x7f0902a3;
        public static final int launch_product_query = 0x7f0902fa;
        public static final int preview_view = 0x7f09048c;
        public static final int quit = 0x7f09049d;
        public static final int restart_preview = 0x7f0904d6;
        public static final int return_scan_result = 0x7f0904d9;
        public static final int search_book_contents_failed = 0x7f0905bb;
        public static final int search_book_contents_succeeded = 0x7f0905bc;
        public static final int ssdk_sina_web_title_id = 0x7f0905f3;
        public static final int ssdk_sms_id_clCountry = 0x7f0905f4;
        public static final int ssdk_sms_id_et_put_identify = 0x7f0905f5;
        public static final int ssdk_sms_id_ivSearch = 0x7f0905f6;
        public static final int ssdk_sms_id_iv_clear = 0x7f0905f7;
        public static final int ssdk_sms_id_llSearch = 0x7f0905f8;
        public static final int ssdk_sms_id_llTitle = 0x7f0905f9;
        public static final int ssdk_sms_id_ll_back = 0x7f0905fa;
        public static final int ssdk_sms_id_tv_title = 0x7f0905fb;
        public static final int tv_scan_result = 0x7f0907f7;
        public static final int viewfinder_view = 0x7f090914;

        private id() {
        }
    }

    public static final class layout {
        public static final int camera = 0x7f0c010d;
        public static final int main = 0x7f0c02e6;

        private layout() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f0f0000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100109;

        private string() {
        }
    }

}
