/*
 * Keeps the slot game's shared state in static fields and saves it between runs. save writes the
 * flags, counters, reel positions, reel steps and bingo data as one comma-separated line ending in
 * a checksum from calcSum. It writes the same bytes to a main file and a backup file. load reads
 * the main file and falls back to the backup when reading, parsing or the checksum fails; if both
 * fail, it resets the fields with initDatas, calls reels.randomPos and saves at once. addSettings
 * caps counter sums at the top and decSettings floors differences at zero.
 */
package dp.android.Line8_9001;

import android.content.Context;
import android.util.Log;

import dp.android.framework.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Settings {
	
	/**
	 * The array lengths (3, 8, 10, 12, 9) must match the loop bounds in save, loadsavedata and
	 * calcSum, because the file has no field names and values are matched only by position.
	 */
	public static int[] mydatasTotal = {0, 0, 0};
	
	public static int[] mydatasAll7yaku = {0, 0, 0, 0, 0, 0, 0, 0};
	
	public static int[] mydatasAllyaku = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	public static int[] mydatasLineyaku = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	public static int mydatas7bingo = 0;
	public static int[] mydatas7bingoPos = {0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	/**Sound ON/OFF*/
	public static boolean soundEnabled = true;
	public static float averageDeltaTime = 0;
	public static int credit = 50;
	public static int credit_up_tm = 30;
	public static int win = 0;
	public static int paid = 0;
	
	public static int _NUM_MAX = 1000000000;
	
	public static Reels reels = new Reels();
	
	/**
	 * Holds one of the _GS_ constants below; it is saved and restored, and initDatas resets it to
	 * _GS_Gameover.
	 */
	public static int state = 0;
	public static final int _GS_Gameover = 0;
	public static final int _GS_Ready = 1;
	public static final int _GS_Lottery = 2;
	public static final int _GS_Stopwait = 3;
	public static final int _GS_Hitdisp = 4;
	public static final int _GS_Payout = 5;
	public static final int _GS_Bingochk = 10;
	public static final int _GS_Bingodsp = 11;
	public static final int _GS_Gameend = 100;

	/**
	 * Each save gives both files the same contents; the second file is read only when the first
	 * cannot be used.
	 */
	static String saveFileName1 		= ".line8_9001";
	static String saveFileName2 		= ".line8_9001_bk";
	
	static String keyFileName 	= ".key";
	static String key = "\ufffd\u0295\ufffd";
	static String keyValue = "";

	/**
	 * Joins value1, two literal parts, value3 and value5 in that fixed order; the static fields
	 * are set when the class initializes, before any call can reach this method.
	 */
	public static String getBase64EncodedPublicKey() {
		return value1 + "PLACEHOLDER_PUBLIC_KEY_PART_2" + value3
				+ "PLACEHOLDER_PUBLIC_KEY_PART_4" + value5;
	}
	static String value1 = "PLACEHOLDER_PUBLIC_KEY_PART_1";
	static String value3 = "PLACEHOLDER_PUBLIC_KEY_PART_3";
	static String value5 = "PLACEHOLDER_PUBLIC_KEY_PART_5";

	/**
	 * Adds two values and replaces a result above _NUM_MAX with _NUM_MAX - 1; for example
	 * 999999998 + 5 = 1000000003 becomes 999999999.
	 */
	public static int addSettings(int p1, int p2){
		int pt = p1 + p2;
		if(pt > _NUM_MAX){
			pt = _NUM_MAX - 1;
		}
		return pt;
	}
	
	/**
	 * Subtracts and floors the result at zero; for example 10 - 25 gives 0 instead of -15.
	 */
	public static int decSettings(int p1, int p2){
		int pt = p1 - p2;
		if(pt < 0){
			pt = 0;
		}
		return pt;
	}

	/**
	 * An exception from file2data, or from parsing a short or malformed line, lands in a catch
	 * that moves on to the backup file, so a missing main file is handled like a bad checksum.
	 */
	public static void load(FileIO files, Context appContext) {

		try {
			String fs = "";
			byte[] data;
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "1\ufffd\u0096\ufffd");
			data = file2data(appContext, saveFileName1);
			fs = new String(data);
			// loadsavedata writes fields as it parses, so a rejected file leaves them partly
			// overwritten until the backup reloads them or initDatas and reels.randomPos run.
			if (!loadsavedata(fs))
			{
				try
				{
					Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "2\ufffd\u0096\ufffd");
					data = file2data(appContext, saveFileName2);
					fs = new String(data);
					if (!loadsavedata(fs))
					{
						// Defaults are saved at once so that both files hold a matching checksum
						// at the next start.
						initDatas();
						reels.randomPos();
						save(files, appContext);
					}
				}
				catch (Exception e)
				{
					initDatas();
					reels.randomPos();
					save(files, appContext);
				}
			}
		} 
		catch (Exception e)	{
			try
			{
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "2\ufffd\u0096\ufffd");
				byte[] data = file2data(appContext, saveFileName2);
				String fs = new String(data);
				if (!loadsavedata(fs))
				{
					initDatas();
					reels.randomPos();
					save(files, appContext);
				}
			}
			catch (Exception e1)
			{
				initDatas();
				reels.randomPos();
				save(files, appContext);
			}
		}
	}
	/**
	 * Reads 68 values by position, in the exact order save writes them; values after the checksum
	 * are ignored, while too few values or a bad number throw instead of returning false.
	 */
	private static boolean loadsavedata(String strdata)
	{
		int ci = 0;
		String[] line = strdata.split(",");
		soundEnabled = Boolean.parseBoolean(line[ci++]);
		averageDeltaTime = Float.parseFloat(line[ci++]);
		state = Integer.parseInt(line[ci++]);
		credit = Integer.parseInt(line[ci++]);
		win = Integer.parseInt(line[ci++]);
		paid = Integer.parseInt(line[ci++]);
		for(int i = 0;i < 3;i++)
		{
			mydatasTotal[i] = Integer.parseInt(line[ci++]);
		}
		for(int i = 0;i < 8;i++)
		{
			mydatasAll7yaku[i] = Integer.parseInt(line[ci++]);
		}
		for(int i = 0;i < 10;i++)
		{
			mydatasAllyaku[i] = Integer.parseInt(line[ci++]);
		}
		for(int i = 0;i < 12;i++)
		{
			mydatasLineyaku[i] = Integer.parseInt(line[ci++]);
		}
		for(int i = 0;i < 9;i++)
		{
			reels.flreel[i][reels._FR_POS] = Integer.parseInt(line[ci++]);
		}
		for(int i = 0;i < 9;i++)
		{
			reels.flreel[i][reels._FR_STEP] = Integer.parseInt(line[ci++]);
		}
		mydatas7bingo = Integer.parseInt(line[ci++]);
		for(int i = 0;i < 9;i++)
		{
			mydatas7bingoPos[i] = Integer.parseInt(line[ci++]);
		}
		// The stored sum is compared with calcSum over the fields just loaded, so an edit that
		// changes the total rejects the file.
		int loadsums = Integer.parseInt(line[ci++]);
		Log.v("load\ufffd\ufffdsum", "" + loadsums);
		int sums = calcSum();
		
		if(loadsums != sums)
		{
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "err");
			return false;
		}
		return true;
	}

	/**
	 * Builds the line in the same order loadsavedata reads it; soundEnabled comes first but is not
	 * part of the checksum.
	 */
	public static void save(FileIO files, Context appContext) {

		int sums = calcSum();
		Log.v("save\ufffd\ufffdsum", "" + sums);
		String data = Boolean.toString(soundEnabled) + ",";
		data += Float.toString(averageDeltaTime) + ",";
		data += Integer.toString(state) + ",";
		data += Integer.toString(credit) + ",";
		data += Integer.toString(win) + ",";
		data += Integer.toString(paid);
		for(int i = 0;i < 3;i++)
		{
			data += "," + Integer.toString(mydatasTotal[i]);
		}
		for(int i = 0;i < 8;i++)
		{
			data += "," + Integer.toString(mydatasAll7yaku[i]);
		}
		for(int i = 0;i < 10;i++)
		{
			data += "," + Integer.toString(mydatasAllyaku[i]);
		}
		for(int i = 0;i < 12;i++)
		{
			data += "," + Integer.toString(mydatasLineyaku[i]);
		}
		for(int i = 0;i < 9;i++)
		{
			data += "," + Integer.toString(reels.flreel[i][reels._FR_POS]);
		}
		for(int i = 0;i < 9;i++)
		{
			data += "," + Integer.toString(reels.flreel[i][reels._FR_STEP]);
		}
		data += "," + Integer.toString(mydatas7bingo);
		for(int i = 0;i < 9;i++)
		{
			data += "," + Integer.toString(mydatas7bingoPos[i]);
		}
		data += "," + Integer.toString(sums);
		
		try {
			// The two writes are tried separately, so a failure on the main file still lets the
			// backup be written; errors are only logged.
			data2file(appContext, data.getBytes(),saveFileName1);
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "1\ufffd\u0096\ufffd");
		} catch (Exception e) {
			Log.v("error", "\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		try {
			data2file(appContext, data.getBytes(),saveFileName2);
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "2\ufffd\u0096\ufffd");
		} catch (Exception e) {
			Log.v("error", "\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
	}
	/**
	 * Adds up every saved numeric field but not soundEnabled; averageDeltaTime is truncated, so
	 * 0.9 adds 0. Int overflow wraps, which stays consistent because save and load both use this
	 * method.
	 */
	private static int calcSum() {
		int sums = 0;
		sums += (int)averageDeltaTime;
		sums += state;
		sums += credit;
		sums += win;
		sums += paid;
		for(int i = 0;i < 3;i++)
		{
			sums += mydatasTotal[i];
		}
		for(int i = 0;i < 8;i++)
		{
			sums += mydatasAll7yaku[i];
		}
		for(int i = 0;i < 10;i++)
		{
			sums += mydatasAllyaku[i];
		}
		for(int i = 0;i < 12;i++)
		{
			sums += mydatasLineyaku[i];
		}
		for(int i = 0;i < 9;i++)
		{
			sums += reels.flreel[i][reels._FR_POS];
		}
		for(int i = 0;i < 9;i++)
		{
			sums += reels.flreel[i][reels._FR_STEP];
		}
		sums += mydatas7bingo;
		for(int i = 0;i < 9;i++)
		{
			sums += mydatas7bingoPos[i];
		}
		return sums;
	}

	/**
	 * Replaces the arrays with new zeroed ones instead of clearing them in place; reels is not
	 * touched here and is left to the caller.
	 */
	private static void initDatas() {
		soundEnabled = true;
		averageDeltaTime = 0;
		credit = 50;
		credit_up_tm = 30;
		win = 0;
		paid = 0;
		state = _GS_Gameover;

		mydatasTotal = new int[] {0,0,0};
		mydatasAll7yaku = new int[] {0,0,0,0,0,0,0,0};
		mydatasAllyaku = new int[] {0,0,0,0,0,0,0,0,0,0};
		mydatasLineyaku = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
		mydatas7bingo = 0;
		mydatas7bingoPos = new int[] {0,0,0,0,0,0,0,0,0};
	}
	/**
	 * MODE_PRIVATE replaces any earlier contents of the file; a write error is rethrown so save
	 * can log it, while close errors are swallowed.
	 */
	private static void data2file(Context appContext, byte[] data, String fileName) throws Exception {
		OutputStream out = null;
		try {
			out = appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(data,0,data.length);
		} 
		catch (Exception e)
		{
			throw e;
		} 
		finally 
		{

			try 
			{
				if (out != null) 
					out.close();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Reads in 1024-byte chunks until read returns -1 and returns all the bytes; load decodes them
	 * with the platform default charset.
	 */
	private static byte[] file2data(Context appContext, String fileName) throws Exception {
		InputStream in = null;
		ByteArrayOutputStream bout = null;
		byte[] buf = new byte[1024];
		try {
			in = appContext.openFileInput(fileName);
			bout = new ByteArrayOutputStream();
			while (true)
			{
				int size = in.read(buf);
				if (size < 0)
					break;
				bout.write(buf, 0, size);
			}
			bout.close();
			in.close();
			return bout.toByteArray();
		} 
		catch (Exception e)
		{
			throw e;
		} 
		finally
		{
			try 
			{
				if (in != null) 
				{
					in.close();
				}
				if (bout != null)
				{
					bout.close();
				}
			} 
			catch (Exception e) 
			{
			}
		}
	}	
}
