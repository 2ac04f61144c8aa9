/*
 * Holds the product IDs for in-app credit purchases, each SKU_n paired with ITEM_n, the credits it
 * grants. CoinshopScreen sends SKU_1 to SKU_4 to game.onBuyButtonClicked, and SKU_5 grants zero
 * credits.
 */
package dp.android.Line8_9001;

public class Consts {
    //アイテム追加
    public static final String SKU_1="line8_9001_100credit";   //商品ID
    public static final int ITEM_1=100;                        //100クレジット
    public static final String SKU_2="line8_9001_300credit";   //商品ID
    public static final int ITEM_2=300;                        //300クレジット
    public static final String SKU_3="line8_9001_500credit";   //商品ID
    public static final int ITEM_3=500;                        //500クレジット
    public static final String SKU_4="line8_9001_1000credit";   //商品ID
    public static final int ITEM_4=1000;                        //1000クレジット
    public static final String SKU_5="line8_9001_0credit";   //テスト用0クレジット
    public static final int ITEM_5=0; 
    public static final String payload="";
    public static final int RC_REQUEST=10001;
    public static final boolean DEBUG=false;
}
