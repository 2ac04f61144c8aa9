/*
 * Simulates nine reels, each a strip of 27 symbols split into 50 steps per symbol, and scores
 * where they stop. randomPos seeds the positions, allStart begins a spin by giving each reel a
 * target count of symbol advances and charging the game in Settings, and reelControl is then
 * called repeatedly to move every reel through spin-up, full speed and three slowing states until
 * it snaps onto a symbol and turns off. Once chkReelAllStop reports all reels off, hitCheck reads
 * the stopped symbols and returns points for eight three-cell lines, the all-nine combination and
 * the count of sevens. Symbols are bit masks whose shared bits form groups, and line sevens mark
 * cells in Settings for the bingo that chkBingo tests and clrBingo resets.
 */
package dp.android.Line8_9001;

import java.util.Random;

public class Reels {
	/**
	 * Shared by all instances; every random draw in rand(), and so in allStart and randomPos,
	 * comes from it.
	 */
	private static Random rand = new Random();

	/* 位置情報 */
	final int CTZ = 27;
	/**
	 * Step values are divided by this to get a symbol index, and a stopping reel is snapped back
	 * to a multiple of it.
	 */
	final int ZH = 50;
	// 全リールの１周期=ZH * CTZ
	final int RE = 1350;

	/**
	 * Shared bits form the groups: 0x800 is in all three bars, 0x1000 in all four fruits, and
	 * cherry's low bits 1, 2 and 4 let hitCheck count cherries on a line.
	 */
	public final int Z_SEVEN = 0x0400;
	public final int Z_3BAR = 0x0a00;
	public final int Z_2BAR = 0x0900;
	public final int Z_1BAR = 0x0880;
	public final int Z_WM = 0x1040;
	public final int Z_BELL = 0x20;
	public final int Z_PLUM = 0x1010;
	public final int Z_ORANGE = 0x1008;
	public final int Z_CHERRY = 0x1007;

	/**
	 * Keeps the low 12 bits, so the fruit-group bit 0x1000 never pays on a line.
	 */
	private static final int YAKU_LINE = 0x0fff;
	private static final int YAKU_1CHERRY = 0x01;
	private static final int YAKU_2CHERRY = 0x02;
	private static final int YAKU_3CHERRY = 0x04;
	private static final int YAKU_ORANGE = 0x08;
	private static final int YAKU_PLUM = 0x10;
	private static final int YAKU_BELL = 0x20;
	private static final int YAKU_WM = 0x40;
	private static final int YAKU_1BAR = 0x80;
	private static final int YAKU_2BAR = 0x100;
	private static final int YAKU_3BAR = 0x200;
	private static final int YAKU_SEVEN = 0x0400;
	private static final int YAKU_ANYBAR = 0x0800;
	private static final int YAKU_FRUITS = 0x1000;

	private static final int _N_RS_SP_1 = 2;
	private static final int _N_RS_SP_2 = 4;
	private static final int _N_RS_SP_3 = 8;
	private static final int _N_RS_SP_4 = 16;

	/**
	 * Indexed backwards as reel[CTZ - 1 - pos], so position 0 shows the last entry.
	 */
	private int[] reel = { Z_BELL, Z_1BAR, Z_PLUM, Z_ORANGE, Z_WM, Z_2BAR,
			Z_BELL, Z_ORANGE, Z_PLUM, Z_1BAR, Z_ORANGE, Z_CHERRY, Z_PLUM, Z_2BAR,
			Z_BELL, Z_ORANGE, Z_PLUM, Z_WM, Z_ORANGE, Z_BELL, Z_1BAR, Z_WM,
			Z_SEVEN, Z_PLUM, Z_ORANGE, Z_3BAR, Z_CHERRY };
	/**
	 * Scanned in order, so only the first matching bit pays on a line; the zero row ends the scan.
	 */
	private int[][] lineyaku = { { YAKU_SEVEN, 300 }, { YAKU_3BAR, 200 },
			{ YAKU_2BAR, 100 }, { YAKU_1BAR, 50 }, { YAKU_WM, 20 }, { YAKU_BELL, 18 },
			{ YAKU_PLUM, 14 }, { YAKU_ORANGE, 10 }, { YAKU_ANYBAR, 10 }, { YAKU_3CHERRY, 10 },
			{ YAKU_2CHERRY, 5 }, { YAKU_1CHERRY, 2 }, { 0x0000, 0 } };
	/**
	 * Matched with == against the AND of all nine symbols, and the payout is multiplied by
	 * CT_LINE.
	 */
	private int[][] allyaku = {
			{ Z_3BAR, 10000 }, { Z_2BAR, 3000 },
			{ Z_CHERRY, 2000 },
			{ Z_1BAR, 1000 }, { Z_WM, 1000 }, { Z_BELL, 500 },
			{ Z_PLUM, 200 }, { Z_ORANGE, 100 }, { YAKU_ANYBAR, 100 }, { YAKU_FRUITS, 15 },
			{ 0x0000, 0 } };

	/**
	 * Keyed by the number of sevens; a count of 0 or 1 has no row and pays nothing.
	 */
	private int[][] all7yaku = {
			// ７Ｘ９
			{ 9, 20000 }, { 8, 5000 }, { 7, 1000 }, { 6, 500 }, { 5, 100 },
			{ 4, 20 }, { 3, 5 }, { 2, 2 }, { 0, 0 } };

	public final int _FR_RS = 0;
	public final int _FR_WAIT_TM = 1;
	public final int _FR_SPEED_CONT = 2;
	public final int _FR_STEP = 3;
	public final int _FR_POS = 4;
	public final int _FR_AIMPOS = 5;
	public final int _FR_STOP_POS = 6;
	public final int _FR_STOP_PIC = 7;

	private static final int RS_OFF = 0;
	private static final int RS_SP_UP = 1;
	private static final int RS_ROUND = 2;
	private static final int RS_SP_DOWN = 3;
	private static final int RS_SP_DOWN2 = 4;
	private static final int RS_SP_DOWN3 = 5;
	private static final int RS_STOP = 6;

	private static final int CT_LINE = 8;
	private static final int CT_REEL = 9;

	private int n_rs_sp_1 = _N_RS_SP_1;
	private int n_rs_sp_2 = _N_RS_SP_2;
	private int n_rs_sp_3 = _N_RS_SP_3;
	private int n_rs_sp_4 = _N_RS_SP_4;

	public int flreel[][] = new int[CT_REEL][8];
	public int line[] = new int[CT_LINE];
	public int all;
	public int ct7;
	
	public void allStart() {
		/* Delta値から回転速度を計算 */
		n_rs_sp_1 = (int) (_N_RS_SP_1 * Settings.averageDeltaTime * 1000 / 16);
		n_rs_sp_2 = (int) (_N_RS_SP_2 * Settings.averageDeltaTime * 1000 / 16);
		n_rs_sp_3 = (int) (_N_RS_SP_3 * Settings.averageDeltaTime * 1000 / 16);
		n_rs_sp_4 = (int) (_N_RS_SP_4 * Settings.averageDeltaTime * 1000 / 16);
		int i, w;
		// w starts in 0..42; each reel then adds 7 + i + 0 or 1, so reel 8 aims 99 to 108 symbols
		// past that start and later reels stop later.
		w = rand(CTZ) + rand(17);
		for (i = 0; i < CT_REEL; i++) {
			flreel[i][_FR_RS] = RS_SP_UP;
			flreel[i][_FR_SPEED_CONT] = 3;
			flreel[i][_FR_WAIT_TM] = 0;
			w = w + CT_LINE - 1 + i + rand(2);
			flreel[i][_FR_AIMPOS] = w;
			// Only a predicted stop; hitCheck overwrites both fields from the actual position.
			flreel[i][_FR_STOP_POS] = (flreel[i][_FR_POS] + flreel[i][_FR_AIMPOS])
					% CTZ;
			flreel[i][_FR_STOP_PIC] = reel[CTZ - 1 - flreel[i][_FR_STOP_POS]];
		}
		// Passes the credit and the line count of 8 to Settings.decSettings, one unit per line.
		Settings.credit = (Settings.decSettings(
				Settings.credit, CT_LINE));	// Credit -
		Settings.mydatasTotal[0] = Settings.addSettings(
				Settings.mydatasTotal[0], 1);	// 総ゲーム回数
		Settings.mydatasTotal[1] = Settings.addSettings(
				Settings.mydatasTotal[1], CT_LINE);	// 総投入数
		Settings.win = 0;
		Settings.paid = 0;
	}

	public int hitCheck() {
		int i, j, pt, yk;

		for (j = 0; j < CT_REEL; j++) {
			// 出方の絵番号
			flreel[j][_FR_STOP_POS] = flreel[j][_FR_POS];
			flreel[j][_FR_STOP_PIC] = reel[CTZ - 1
					- flreel[j][_FR_STOP_POS]];
		}

		// 役判定
		line[0] = flreel[0][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[1][_FR_STOP_PIC] ^ 1) & (flreel[2][_FR_STOP_PIC] ^ 2 | 1);
		line[1] = flreel[3][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[4][_FR_STOP_PIC] ^ 1) & (flreel[5][_FR_STOP_PIC] ^ 2 | 1);
		line[2] = flreel[6][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[7][_FR_STOP_PIC] ^ 1) & (flreel[8][_FR_STOP_PIC] ^ 2 | 1);
		line[3] = flreel[3][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[1][_FR_STOP_PIC] ^ 1) & (flreel[8][_FR_STOP_PIC] ^ 2 | 1);
		line[4] = flreel[6][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[1][_FR_STOP_PIC] ^ 1) & (flreel[5][_FR_STOP_PIC] ^ 2 | 1);
		line[5] = flreel[3][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[0][_FR_STOP_PIC] ^ 1) & (flreel[6][_FR_STOP_PIC] ^ 2 | 1);
		line[6] = flreel[4][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[1][_FR_STOP_PIC] ^ 1) & (flreel[7][_FR_STOP_PIC] ^ 2 | 1);
		line[7] = flreel[5][_FR_STOP_PIC] & YAKU_LINE
				& (flreel[2][_FR_STOP_PIC] ^ 1) & (flreel[8][_FR_STOP_PIC] ^ 2 | 1);

		// Equals one symbol's code only when all nine match; mixed bars leave 0x800 and mixed
		// fruits 0x1000.
		all = 0xffff;
		for (i = 0; i < CT_REEL; i++) {
			all &= flreel[i][_FR_STOP_PIC];
		}

		ct7 = 0;
		for (j = 0; j < CT_REEL; j++) {
			if (flreel[j][_FR_STOP_PIC] == Z_SEVEN)
				ct7++;
		}
		pt = 0;
		// Each line can pay at most one lineyaku row, because the inner loop breaks on the first
		// hit.
		for (j = 0; j < CT_LINE; j++) {
			for (i = 0; lineyaku[i][0] != 0; i++) {
				if ((line[j] & lineyaku[i][0]) != 0) {
					yk = lineyaku[i][1];
					pt += yk;
					// The counter index is the lineyaku row, so table order and Settings counters
					// must line up.
					Settings.mydatasLineyaku[i] = Settings
							.addSettings(Settings.mydatasLineyaku[i], 1);
					/* ７ビンゴの場合は状態格納する */
					if ((line[j] & (lineyaku[i][0])) == Z_SEVEN) {
						switch (j) {
						case 0:
							Settings.mydatas7bingoPos[0] = 1;
							Settings.mydatas7bingoPos[1] = 1;
							Settings.mydatas7bingoPos[2] = 1;
							break;

						case 1:
							Settings.mydatas7bingoPos[3] = 1;
							Settings.mydatas7bingoPos[4] = 1;
							Settings.mydatas7bingoPos[5] = 1;
							break;

						case 2:
							Settings.mydatas7bingoPos[6] = 1;
							Settings.mydatas7bingoPos[7] = 1;
							Settings.mydatas7bingoPos[8] = 1;
							break;

						case 3:
							Settings.mydatas7bingoPos[3] = 1;
							Settings.mydatas7bingoPos[1] = 1;
							Settings.mydatas7bingoPos[8] = 1;
							break;

						case 4:
							Settings.mydatas7bingoPos[6] = 1;
							Settings.mydatas7bingoPos[1] = 1;
							Settings.mydatas7bingoPos[5] = 1;
							break;

						case 5:
							Settings.mydatas7bingoPos[3] = 1;
							Settings.mydatas7bingoPos[0] = 1;
							Settings.mydatas7bingoPos[6] = 1;
							break;

						case 6:
							Settings.mydatas7bingoPos[4] = 1;
							Settings.mydatas7bingoPos[1] = 1;
							Settings.mydatas7bingoPos[7] = 1;
							break;

						case 7:
							Settings.mydatas7bingoPos[5] = 1;
							Settings.mydatas7bingoPos[2] = 1;
							Settings.mydatas7bingoPos[8] = 1;
							break;

						default:
							break;
						}
					}
					break;
				}
			}
		}
		for (i = 0; allyaku[i][0] != 0; i++) {
			if (all == allyaku[i][0]) {
				yk = allyaku[i][1];
				pt += (yk * CT_LINE);
				Settings.mydatasAllyaku[i] = Settings
						.addSettings(Settings.mydatasAllyaku[i], 1);
				break;
			}
		}
		for (i = 0; all7yaku[i][0] != 0; i++) {
			if (ct7 == all7yaku[i][0]) {
				yk = all7yaku[i][1];
				pt += (yk * CT_LINE);
				Settings.mydatasAll7yaku[i] = Settings
						.addSettings(Settings.mydatasAll7yaku[i], 1);
				break;
			}
		}
		return pt;
	}

	// ///////////////////////////////////////////////
	// ////////////////////// リールパターンのコントロール
	// ///////////////////////////////////////////////
	public void reelControl() {
		for (int j = 0; j < CT_REEL; j++) {
			switch (flreel[j][_FR_RS]) {
			case RS_OFF:
				break;

			case RS_SP_UP:
				addStep(j, n_rs_sp_1);
				// Post-decrement from 3 makes the check fail four times, so the switch to RS_ROUND
				// happens on the fifth frame.
				if (flreel[j][_FR_SPEED_CONT]-- < 0) {
					flreel[j][_FR_SPEED_CONT] = 0; /* 飛び越える */
					flreel[j][_FR_RS] = RS_ROUND;
				}
				break;

			case RS_ROUND:
				addStep(j, n_rs_sp_4);
				// The remaining symbol count picks the speed: below 6 drops to the third speed,
				// below 4 the second, below 2 the slowest.
				if (flreel[j][_FR_AIMPOS] < (CT_LINE - 2)) {
					/* すべり */
					flreel[j][_FR_RS] = RS_SP_DOWN;
				}
				break;

			case RS_SP_DOWN:
				addStep(j, n_rs_sp_3);
				if (flreel[j][_FR_AIMPOS] < (CT_LINE - 4)) {
					/* すべり */
					flreel[j][_FR_RS] = RS_SP_DOWN2;
				}
				break;

			case RS_SP_DOWN2:
				addStep(j, n_rs_sp_2);
				if (flreel[j][_FR_AIMPOS] < (CT_LINE - 6)) {
					/* すべり */
					flreel[j][_FR_RS] = RS_SP_DOWN3;
				}
				break;

			case RS_SP_DOWN3:
				addStep(j, n_rs_sp_1);
				// Stops only when no advances remain and the step has just entered a symbol; at
				// speed 2, step 1301 gives 1301 % 50 = 1, so it snaps to 1300, symbol 26.
				if (flreel[j][_FR_AIMPOS] == 0
						&& (flreel[j][_FR_STEP] % ZH < n_rs_sp_1)) {
					/* すべり */
					flreel[j][_FR_RS] = RS_STOP;
					flreel[j][_FR_STEP] = flreel[j][_FR_STEP]
							- flreel[j][_FR_STEP] % ZH; /* すべり */
				}
				break;

			case RS_STOP:
				// Snapping again leaves an aligned step unchanged; POS is then rebuilt from it
				// before the reel goes off.
				flreel[j][_FR_STEP] = flreel[j][_FR_STEP]
						- flreel[j][_FR_STEP] % ZH;
				flreel[j][_FR_POS] = flreel[j][_FR_STEP] / ZH;
				flreel[j][_FR_RS] = RS_OFF;
				if (Settings.soundEnabled)
					Assets.stop01.play(0.05f);
				break;

			default:
				break;
			}
		}
	}

	// ////////////////////////////////////////
	// ////////////////////// 独自乱数
	// ////////////////////////////////////////
	private static int rand(int wk) {
		// The unsigned shift clears the sign bit, so the result is 0..wk-1; wk must be positive or
		// % throws.
		return (rand.nextInt() >>> 1) % wk;
	}

	
	// ////////////////////////////////////////
	// ////////////////////// リールステップ値
	// ////////////////////////////////////////
	public int getReelStep(int j) {
		// Counts down as the reel advances: position 0, step 0 gives 1400, and position 26 with
		// offset 49 gives 51.
		return (1400 - (flreel[j][_FR_POS] * ZH + flreel[j][_FR_STEP] % ZH));
	}

	// ////////////////////////////////////////
	// ////////////////////// リールストップAllCHK
	// ////////////////////////////////////////
	public boolean chkReelAllStop() {
		boolean ret_flg = true;
		// True only when all nine reels are RS_OFF.
		for (int i = 0; i < CT_REEL; i++) {
			if (flreel[i][_FR_RS] != RS_OFF) {
				ret_flg = false;
			}
		}
		return ret_flg;
	}
	

	/**
	 * Wraps at RE steps and lowers AIMPOS at most once per call, even if the step crosses more
	 * than one symbol.
	 */
	private void addStep(int j, int st) {
		flreel[j][_FR_STEP] = (flreel[j][_FR_STEP] + st);
		flreel[j][_FR_STEP] = (flreel[j][_FR_STEP] % RE); // 周りこむ
		int tmpPos = flreel[j][_FR_POS];
		flreel[j][_FR_POS] = flreel[j][_FR_STEP] / ZH;
		if (flreel[j][_FR_POS] - tmpPos != 0) {
			// 回す力の減少
			flreel[j][_FR_AIMPOS]--;
		}
	}

	public void randomPos() {
		/* リールの位置乱数 */
		int i;
		// Each reel takes the next base-27 digit of rnd, cast to int, and rnd is divided as a
		// double, so fractions carry into later digits; STEP starts at the symbol's first step.
		double rnd = rand(2030534587) * 1024.0 + rand(1024);
		for (i = 0; i < CT_REEL; i++) {
			flreel[i][_FR_POS] = (int) (rnd % CTZ);
			flreel[i][_FR_STEP] = flreel[i][_FR_POS] * ZH;
			rnd = rnd / CTZ;
		}
	}
	
	public boolean chkBingo() {
		boolean ret = true;
		for (int i = 0; i < CT_REEL; i++) {
			// Only true once all nine cells have been marked by line sevens in hitCheck.
			if (Settings.mydatas7bingoPos[i] == 0) {
				ret = false;
			}
		} 
		return ret;
	}

	/**
	 * Clears all nine cells and passes mydatas7bingo through addSettings with 1.
	 */
	public void clrBingo() {
		for (int i = 0; i < CT_REEL; i++) {
			Settings.mydatas7bingoPos[i] = 0;
		} 
		Settings.mydatas7bingo = Settings.addSettings(Settings.mydatas7bingo, 1);
	}
	
}
