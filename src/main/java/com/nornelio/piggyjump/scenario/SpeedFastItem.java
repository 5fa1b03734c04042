package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 加速アイテム
 *
 */
public class SpeedFastItem extends Item
{
	/** スピードアップのフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** スピードアップのフレーム数 */
	private static int frameTotal = 0;

	/** 加速アイテムデータのロード済みか */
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
	public SpeedFastItem(Context context, PickupType itemType, int x, int y)
	{
		super(context, x, y);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.itemType = itemType;
		// This needs loadResources first. frameTotal is 0 until loading, and both nextInt(0) and
		// 1000/0 would throw. The start frame falls in 0..frameTotal-1.
		this.startFrame  = random.nextInt(frameTotal);
		this.statusId = StatusIds.item_speedfast_status;

		// アイテムサイズ算出
		if (frames.get(0) != null)
		{
			// The size comes from the first frame. A null first frame leaves the sizes the base
			// class set.
			this.baseWidth  = ((Bitmap)frames.get(0)).getWidth();
			this.baseHeight = ((Bitmap)frames.get(0)).getHeight();
		}

		// アニメーションフレーム設定
		this.frameDelay	 = 1000/frameTotal;
		// frameDelay spreads 1000 across the four frames, giving 250 per frame.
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
		// A null or recycled bitmap yields null and resets loaded, so the next constructor
		// reloads. An out-of-range index throws.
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
			frames.add(loadBitmap(context, Drawable.item_speed_fast0001));
			frames.add(loadBitmap(context, Drawable.item_speed_fast0002));
			frames.add(loadBitmap(context, Drawable.item_speed_fast0003));
			// frameTotal is taken from the list, so the count tracks the frames added here.
			frames.add(loadBitmap(context, Drawable.item_speed_fast0004));

			// フレーム数調整
			frameTotal = frames.size();

			Logger.info("[ItemSpeedSlow]", "loadResources end");
		}
	}
}
