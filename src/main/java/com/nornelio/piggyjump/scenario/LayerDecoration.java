package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

/**
 * レイヤー装飾エフェクト
 *
 */
public class LayerDecoration extends Actor
{
	/** 乱数 */
	protected static Random random = new Random();

	/** パーティクルタイプ */
	protected ParticleType layerType = null;

	/** フレームインデックス */
	protected int frame = 0;

	/** デプス値 */
	private int depth = 0;

	/**
	 * コンストラクタ
	 *
	 * @param	context	コンテキスト
	 * @param	x		初期位置(x)
	 * @param	y		初期位置(y)
	 * @param	depth	デプス値
	 * @param	vx		初期速度(x)
	 * @param	vy		初期速度(y)
	 *
	 */
	public LayerDecoration(Context context, int x, int y, int depth, int vx, int vy)
	{
		super(context, x, y, vx, vy);
		this.depth = depth;
	}

	/**
	 * ファクトリ
	 *
	 * @param	context	コンテキスト
	 * @param	type	タイプ
	 * @param	x		初期位置(x)
	 * @param	y		初期位置(y)
	 * @param	depth	デプス値
	 *
	 */
	public static LayerDecoration create(Context context, ParticleType type, int x, int y, int depth)
	{
		LayerDecoration d = null;

		// A null type throws NullPointerException here, before the fallback below is reached. LEAF
		// gets vy 15, SNOWFLAKE and STAR get vy 10, and the rest get 0. vx is always 0.
		switch (type)
		{
			case CLOUD:
				d = new CloudLayer(context, type, x, y, depth, 0, 0);
				break;

			case LEAF:
				d = new LeafLayer(context, type, x, y, depth, 0, 15);
				break;

			case PAINTING:
				d = new PaintingLayer(context, type, x, y, depth, 0, 0);
				break;

			case SMOKE:
				d = new SmokeLayer(context, type, x, y, depth, 0, 0);
				break;

			case SNOWFLAKE:
				d = new SnowflakeLayer(context, type, x, y, depth, 0, 10);
				break;

			case STAR:
				d = new StarLayer(context, type, x, y, depth, 0, 10);
				break;
		}

		// 新品種が無ければデフォルトのテクスチャを与えておく
		if (d == null)
		{
			// The unknown type is passed on unchanged. getBitmap's default branch must therefore
			// also read cloud frames, or the frame index would point into the wrong list.
			d = new CloudLayer(context, type, x, y, depth, 0, 0);
		}

		return d;
	}

	/**
	 * 移動アニメーション
	 *
	 * @param		deltaTime	経過時間
	 * @return	移動したか
	 *
	 */
	public boolean move(float deltaTime)
	{
		boolean ret = false;
		// With zero velocity the position is left alone and false is returned.
		if ((velocity.getX() != 0) || (velocity.getY() != 0))
		{
			// 位置調整
			position.setX(position.getX() + velocity.getX() * deltaTime);
			// Each axis moves by velocity times deltaTime. A velocity of 30 over 0.5 moves 15.
			position.setY(position.getY() + velocity.getY() * deltaTime);

			ret = true;
		}

		return ret;
	}

	/**
	 * 描画データ取得
	 *
	 */
	public Bitmap getBitmap()
	{
		Bitmap bitmap = null;
		// Only subclass constructors set layerType, and a null value throws here. frame must index
		// the list of the same class that chose it.
		switch (layerType)
		{
		case CLOUD:
			bitmap = CloudLayer.getFrame(frame);
			break;

		case LEAF:
			bitmap = LeafLayer.getFrame(frame);
			break;

		case PAINTING:
			bitmap = PaintingLayer.getFrame(frame);
			break;

		case SMOKE:
			bitmap = SmokeLayer.getFrame(frame);
			break;

		case SNOWFLAKE:
			bitmap = SnowflakeLayer.getFrame(frame);
			break;

		case STAR:
			bitmap = StarLayer.getFrame(frame);
			break;

		default:
			// 新品種が無ければデフォルトのテクスチャ
			bitmap = CloudLayer.getFrame(frame);
			break;
		}

		return bitmap;
	}

	/**
	 * デプス取得
	 *
	 * @return	デプス値
	 *
	 */
	public int getDepth()
	{
		// depth is fixed at construction and never changed in this class.
		return depth;
	}
}
