package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 毒アイテム
 *
 */
public class PoisonItem extends Item
{
	/** 毒のフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** 毒のフレーム数 */
	private static int frameTotal = 0;

	/** 毒データのロード済みか */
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
	public PoisonItem(Context context, PickupType itemType, int x, int y)
	{
		super(context, x, y);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.itemType = itemType;
		// loadResources must run first. frameTotal is 0 until then, and nextInt(0) would throw.
		// The start frame falls in 0..frameTotal-1.
		this.startFrame  = random.nextInt(frameTotal);
		this.statusId = StatusIds.item_poison_status;

		// アイテムサイズ算出
		if (frames.get(0) != null)
		{
			// Frame 0 alone sets the size. If it is null, the sizes keep what the base class gave
			// them.
			this.baseWidth  = ((Bitmap)frames.get(0)).getWidth();
			this.baseHeight = ((Bitmap)frames.get(0)).getHeight();
		}

		// アニメーションフレーム設定
		this.frameDelay	 = 1000/frameTotal;
		// frameDelay splits 1000 over the frames, so the two poison frames get 500 each.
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
		// A missing or recycled bitmap gives null and clears loaded, so the next constructor runs
		// loadResources again. An index outside the list throws.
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
			Logger.info("[ItemPoison]", "loadResources start");
			loaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();

			// フレーム追加
			frames.add(loadBitmap(context, Drawable.item_poison0001));
			// frameTotal follows the list size, so adding a frame here needs no other change.
			frames.add(loadBitmap(context, Drawable.item_poison0002));

			// フレーム数調整
			frameTotal = frames.size();

			Logger.info("[ItemPoison]", "loadResources end");
		}
	}
}
