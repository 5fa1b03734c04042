package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * 絵画エフェクト
 *
 */
public class PaintingLayer extends LayerDecoration
{
	/** 絵画のフレームリスト */
	private static ArrayList frames = new ArrayList();

	/** 絵画のフレーム幅リスト */
	private static ArrayList widths = new ArrayList();

	/** 絵画のフレーム高さリスト */
	private static ArrayList heights = new ArrayList();

	/** 絵画のフレーム数 */
	private static int count = 0;

	/** カウンタ */
	private static int counter = 0;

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
	public PaintingLayer(Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy)
	{
		super(context, x, y, depth, vx, vy);

		// リソースデータのロード
		loadResources(context);

		// 基本設定
		this.layerType = layerType;
		// Frames are dealt in turn, not at random. counter is static and shared, so the first
		// eight instances get 0..7 and the ninth gets 0 again. loadResources must run first, or
		// the modulo divides by zero.
		this.frame  = counter++ % frames.size();

		// アイテムサイズ算出
		this.baseWidth = (Integer)widths.get(this.frame);
		// Sizes come from the cached lists at the same index. A frame that loaded as null gives 0
		// by 0, so area is 0.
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
		// A null or recycled bitmap returns null and clears loaded, so the next constructor runs
		// loadResources. An index outside the list throws.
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
			Logger.info("[LayerPainting]", "loadResources start");
			loaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();
			widths.clear();
			heights.clear();

			// フレーム追加
			frames.add(loadBitmap(context, Drawable.layer_painting0));
			frames.add(loadBitmap(context, Drawable.layer_painting1));
			frames.add(loadBitmap(context, Drawable.layer_painting2));
			frames.add(loadBitmap(context, Drawable.layer_painting3));
			frames.add(loadBitmap(context, Drawable.layer_painting4));
			frames.add(loadBitmap(context, Drawable.layer_painting5));
			frames.add(loadBitmap(context, Drawable.layer_painting6));
			frames.add(loadBitmap(context, Drawable.layer_painting7));
			// count equals frames.size(), which the constructor's modulo also uses.
			PaintingLayer.count = frames.size();

			// フレームサイズの決定
			for (int ite=0; ite<PaintingLayer.count; ite++)
			{
				// Every frame, even a null one, adds one width and one height, so the lists stay
				// aligned with frames.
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

			Logger.info("[LayerPainting]", "loadResources end");
		}
	}
}
