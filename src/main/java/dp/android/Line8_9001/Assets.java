/*
 * Holds the game's shared images, sound effects and two background music tracks as public static
 * fields, so any screen can reach them as Assets.name; BenchMark draws background, and
 * CoinshopScreen uses creditshop, se02 and bgm2. Nothing here loads them, and each field stays
 * null until something assigns it.
 */
package dp.android.Line8_9001;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets {
    public static Pixmap rogo;
    public static Pixmap title;
    public static Pixmap background;
    public static Pixmap koukoku;
    public static Pixmap lineodds;
    public static Pixmap mydata1;
    public static Pixmap mydata2;
    public static Pixmap playbutton;
    public static Pixmap specialodds01;
    public static Pixmap specialodds02;
    public static Pixmap haitou;
    public static Pixmap dataseat01;
    public static Pixmap dataseat02;
    public static Pixmap dataseat03;
    public static Pixmap dataseat04;
    public static Pixmap dataseat05;
    public static Pixmap base;
    public static Pixmap reel;
    public static Pixmap creditshop;

    public static Sound start01;
    public static Sound stop01;
    public static Sound se01;
    public static Sound se02;
    public static Sound hit1;
    public static Sound hit2;
    public static Sound hit3;
    public static Sound hit4;
    public static Sound pay;

    public static Music bgm1;
    public static Music bgm2;
}
