package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 減速アイテム
 *
 */
public class SpeedSlowItem extends Item
{
	/** スピードスローのフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** スピードスローのフレーム数 */
	private static int frameTotal = 0;

	/** 減速アイテムデータのロード済みか */
	private static boolean loaded = false;

	/**
	 * コンストラクタ
	 *
	 * @param	context		コンテキスト
	 * @param	itemType	アイテムタイプ
	 * @param	x			初期位置(x)
	 * @param	y			初期位置(y)
	 *
	 */
	public SpeedSlowItem(Context context, PickupType itemType, int x, int y)
	{
		super(context, x, y);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.itemType = itemType;
		// loadResources must come first. frameTotal stays 0 until loading, and nextInt(0) throws.
		// The result is in 0..frameTotal-1.
		this.startFrame  = random.nextInt(frameTotal);
		this.statusId = StatusIds.item_speedslow_status;

		// アイテムサイズ算出
		if (frames.get(0) != null)
		{
			// Frame 0 decides the size. A null frame 0 keeps the base class values.
			this.baseWidth  = ((Bitmap)frames.get(0)).getWidth();
			this.baseHeight = ((Bitmap)frames.get(0)).getHeight();
		}

		// アニメーションフレーム設定
		this.frameDelay	 = 1000/frameTotal;
		// frameDelay divides 1000 by the frame count, so two frames give 500.
		this.frameCount  = frameTotal;

		// 表示面積
		this.area = baseWidth * baseHeight;
	}

	/**
	 * フレームデータ取得
	 *
	 */
	public static Bitmap getFrame(int frame)
	{
		// A null or recycled bitmap returns null and clears loaded, so the next constructor loads
		// again. A bad index throws.
		if ((frames.get(frame) != null) && (!((Bitmap)frames.get(frame)).isRecycled()))
		{
			return (Bitmap)frames.get(frame);
		}
		else
		{
			loaded = false;
			return null;
		}
	}

	/**
	 * リソースロード
	 *
	 */
	private static void loadResources(Context context)
	{
		if (!loaded)
		{
			Logger.info("[ItemSpeedSlow]", "loadResources start");
			loaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();

			// フレーム追加
			frames.add(loadBitmap(context, Drawable.item_speed_slow0001));
			// frameTotal is derived from this list's size.
			frames.add(loadBitmap(context, Drawable.item_speed_slow0002));

			// フレーム数調整
			frameTotal = frames.size();

			Logger.info("[ItemSpeedSlow]", "loadResources end");
		}
	}
}
