package dp.android.Line8_9001;

public final class R {
    private R(){}
    public static final class color {
        private color(){}
        public static final int error_message = 0x7f010000;
        public static final int screen_background = 0x7f010001;
    }
    public static final class drawable {
        private drawable(){}
        public static final int icon = 0x7f020000;
    }
    public static final class id {
        private id(){}
        public static final int billing_supported = 0x7f030000;
        public static final int buy_button = 0x7f030001;
        public static final int description = 0x7f030002;
        public static final int item_choices = 0x7f030003;
        public static final int item_name = 0x7f030004;
        public static final int item_quantity = 0x7f030005;
        public static final int log = 0x7f030006;
        public static final int main = 0x7f030007;
        public static final int message = 0x7f030008;
        public static final int owned_items = 0x7f030009;
        public static final int payload_edit_button = 0x7f03000a;
        public static final int payload_text = 0x7f03000b;
        public static final int return_button = 0x7f03000c;
    }
    public static final class layout {
        private layout(){}
        public static final int billing_not_supported = 0x7f040000;
        public static final int edit_payload = 0x7f040001;
        public static final int item_row = 0x7f040002;
        public static final int main = 0x7f040003;
    }
    public static final class string {
        private string(){}
        public static final int android_test_canceled = 0x7f050000;
        public static final int android_test_item_unavailable = 0x7f050001;
        public static final int android_test_purchased = 0x7f050002;
        public static final int android_test_refunded = 0x7f050003;
        public static final int app_name = 0x7f050004;
        public static final int billing_not_supported_message = 0x7f050005;
        public static final int billing_not_supported_title = 0x7f050006;
        public static final int buy = 0x7f050007;
        public static final int cannot_connect_message = 0x7f050008;
        public static final int cannot_connect_title = 0x7f050009;
        public static final int edit_payload = 0x7f05000a;
        public static final int edit_payload_accept = 0x7f05000b;
        public static final int edit_payload_clear = 0x7f05000c;
        public static final int edit_payload_title = 0x7f05000d;
        public static final int hello = 0x7f05000e;
        public static final int help_url = 0x7f05000f;
        public static final int items_for_sale = 0x7f050010;
        public static final int items_you_own = 0x7f050011;
        public static final int learn_more = 0x7f050012;
        public static final int line8_9001_1000credit = 0x7f050013;
        public static final int line8_9001_100credit = 0x7f050014;
        public static final int line8_9001_300credit = 0x7f050015;
        public static final int line8_9001_500credit = 0x7f050016;
        public static final int recent_transactions = 0x7f050017;
        public static final int restoring_transactions = 0x7f050018;
        public static final int ret = 0x7f050019;
        public static final int select_item = 0x7f05001a;
    }
}
