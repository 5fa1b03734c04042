package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 木の葉エフェクト
 *
 */
public class LeafLayer extends LayerDecoration
{
	/** 木の葉のフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** 木の葉のフレーム幅リスト */
	private static ArrayList widths = new ArrayList();

	/** 木の葉のフレーム高さリスト */
	private static ArrayList heights = new ArrayList();

	/** 木の葉のフレーム数 */
	private static int count = 0;

	/** データのロード済みか */
	private static boolean loaded = false;

	/**
	 * コンストラクタ
	 *
	 * @param	context		コンテキスト
	 * @param	layerType	レイヤータイプ
	 * @param	x			初期位置(x)
	 * @param	y			初期位置(y)
	 * @param	depth		デプス値
	 * @param	vx			初期速度(x)
	 * @param	vy			初期速度(y)
	 *
	 */
	public LeafLayer(Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy)
	{
		super(context, x, y, depth, vx, vy);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.layerType = layerType;
		// loadResources has to come first. count is 0 until loading, and nextInt(0) throws. The
		// frame is chosen once per instance, in 0..5.
		this.frame  = random.nextInt(LeafLayer.count);

		// アイテムサイズ算出
		this.baseWidth = (Integer)widths.get(this.frame);
		// Sizes are read from the cached lists by the same index. A frame that loaded as null
		// yields 0 by 0 and an area of 0.
		this.baseHeight = (Integer)heights.get(this.frame);

		// 表示面積
		this.area = baseWidth * baseHeight;
	}

	/**
	 * フレームデータ取得
	 *
	 */
	public static Bitmap getFrame(int frame)
	{
		// A null or recycled bitmap gives null and resets loaded, so the next constructor reloads.
		// An out-of-range index throws.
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
			Logger.info("[LayerSnowflake]", "loadResources start");
			loaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();
			widths.clear();
			heights.clear();

			// フレーム追加
			frames.add(loadBitmap(context, Drawable.layer_leaf0));
			frames.add(loadBitmap(context, Drawable.layer_leaf1));
			frames.add(loadBitmap(context, Drawable.layer_leaf2));
			frames.add(loadBitmap(context, Drawable.layer_leaf3));
			frames.add(loadBitmap(context, Drawable.layer_leaf4));
			frames.add(loadBitmap(context, Drawable.layer_leaf5));
			// count is taken from the list, so adding a leaf frame above needs no other change.
			LeafLayer.count = frames.size();

			// フレームサイズの決定
			for (int ite=0; ite<LeafLayer.count; ite++)
			{
				// One width and height is added per frame, null or not, so all three lists share
				// indices.
				if (frames.get(ite) != null)
				{
					widths.add(((Bitmap)frames.get(ite)).getWidth());
					heights.add(((Bitmap)frames.get(ite)).getHeight());
				}
				else
				{
					widths.add(0);
					heights.add(0);
				}
			}

			Logger.info("[LayerSnowflake]", "loadResources end");
		}
	}
}
