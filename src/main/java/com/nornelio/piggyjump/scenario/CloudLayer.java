package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 雲エフェクト
 *
 */
public class CloudLayer extends LayerDecoration
{
	/** 雲のフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** 雲のフレーム幅リスト */
	private static ArrayList widths = new ArrayList();

	/** 雲のフレーム高さリスト */
	private static ArrayList heights = new ArrayList();

	/** 雲のフレーム数 */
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
	public CloudLayer(Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy)
	{
		super(context, x, y, depth, vx, vy);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.layerType = layerType;
		// loadResources must run first. count is 0 before loading, and nextInt(0) throws. The
		// frame is picked once per instance, in 0..4.
		this.frame  = random.nextInt(CloudLayer.count);

		// アイテムサイズ算出
		this.baseWidth = (Integer)widths.get(this.frame);
		// Sizes come from the cached lists, not the bitmap. A frame that loaded as null gives 0 by
		// 0, so area is 0.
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
		// A missing or recycled bitmap returns null and clears loaded, so the next constructor
		// runs loadResources. An index outside the list throws.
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
			Logger.info("[LayerCloud]", "loadResources start");
			loaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();
			widths.clear();
			heights.clear();

			// フレーム追加
			frames.add(loadBitmap(context, Drawable.layer_cloud0));
			frames.add(loadBitmap(context, Drawable.layer_cloud1));
			frames.add(loadBitmap(context, Drawable.layer_cloud2));
			frames.add(loadBitmap(context, Drawable.layer_cloud3));
			frames.add(loadBitmap(context, Drawable.layer_cloud4));
			// count follows the list size, and the size loop below runs over exactly that many
			// entries.
			CloudLayer.count = frames.size();

			// フレームサイズの決定
			for (int ite=0; ite<CloudLayer.count; ite++)
			{
				// widths and heights stay index-aligned with frames. There is one entry per frame
				// even when loading gave null.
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

			Logger.info("[LayerCloud]", "loadResources end");
		}
	}
}
