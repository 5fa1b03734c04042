/*
 * Builds one game level. create picks the subclass for a ScenarioType. reset clears the level,
 * makes a new meter, and places a start platform and the player according to the pattern. It then
 * calls populate, which adds 1999 more platforms with pickups and, when a particle type is set,
 * 2999 decorations. The protected fields (pattern, platformType, jumpMode, meterType, step, stepY
 * and the resource ids) drive every placement choice, and getters hand out the live lists and
 * bitmaps.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.PremiumState;

import java.util.ArrayList;
import java.util.Random;

public class Scenario
{
	/**
	 * One drawable per ScenarioType, in the enum's declaration order, so a value from
	 * getTypeOrdinal indexes it directly.
	 */
	public final static
	Integer[] scenarioImages = new Integer[]{
		Drawable.scenario_kids,
		Drawable.scenario_jungle,
		Drawable.scenario_volcano,
		Drawable.scenario_city,
		Drawable.scenario_space,
		Drawable.scenario_sky,
		Drawable.scenario_water,
		Drawable.scenario_cavern,
		Drawable.scenario_snow
	};

	/**
	 * reset and populate read pattern, platformType, jumpMode, particleType and meterType, so
	 * these need values before reset is called; a switch on a null pattern throws
	 * NullPointerException.
	 */
	protected JumpMode jumpMode			= null;
	protected Orientation orientation	= null;
	protected ScenarioPattern pattern	= null;
	protected ScenarioType type			= null;
	protected PlatformType platformType	= null;
	protected ParticleType particleType	= null;
	protected MeterType meterType		= null;
	
	protected Bitmap background 		= null;
	protected Bitmap layer1 			= null;
	protected Bitmap layer2 			= null;
	protected Bitmap layer3 			= null;
	protected Bitmap preview 			= null;
	
	protected int actionBarResId		= 0;
	protected int dialogResId			= 0;
	protected int buttonResId			= 0;
	protected int settingsResId			= 0;
	protected int buttonColor			= 0;
	protected int textColor				= 0;
	protected int highlightColor		= 0;
	protected int accentColor			= 0;
	protected int titleResId			= 0;
	protected int descriptionResId		= 0;
	protected int instructionsResId 	= 0;
	protected Bitmap instructionsBitmap	= null;

	protected String unlockKey			= "";
	protected String scoreKey			= "";
	
	/**
	 * Spacing in unscaled units: populate multiplies step by scale for platforms and stepY by
	 * scale for particles.
	 */
	protected int step					= 0;
	protected int stepY					= 0;

	/**
	 * Starts null and is replaced by reset for each pattern its switch handles.
	 */
	private Character player				= null;
	/**
	 * Index 0 is reset's start platform and populate appends one per loop step, so index i is the
	 * platform added in step i.
	 */
	private ArrayList<Platform> platforms		= new ArrayList<Platform>();
	private ArrayList<LayerDecoration> particles= new ArrayList<LayerDecoration>();
	private ArrayList<Item> items				= new ArrayList<Item>();

	/**
	 * Replaced by initLogic on every reset with a counter built for meterType.
	 */
	private ResourceCounter logic				= null;

	/**
	 * Maps each ScenarioType to its subclass; any value not listed falls back to ScenarioSky, and
	 * a null type throws NullPointerException at the switch.
	 */
	public static
	Scenario create(Context ctx, ScenarioType type, boolean vibrationAvailable) 
	{
		Scenario scenario = null;
		switch (type)
		{
		case KIDS:
			scenario = new ScenarioKids(ctx, type, vibrationAvailable);
			break;
		case CAVERN:
			scenario = new ScenarioCavern(ctx, type, vibrationAvailable);
			break;
		case SKY:
			scenario = new ScenarioSky(ctx, type, vibrationAvailable);
			break;
		case VOLCANO:
			scenario = new ScenarioVolcano(ctx, type, vibrationAvailable);
			break;
		case JUNGLE:
			scenario = new ScenarioJungle(ctx, type, vibrationAvailable);
			break;
		case CITY:
			scenario = new ScenarioCity(ctx, type, vibrationAvailable);
			break;
		case WATER:
			scenario = new ScenarioWater(ctx, type, vibrationAvailable);
			break;
		case SNOW:
			scenario = new ScenarioSnow(ctx, type, vibrationAvailable);
			break;
		case SPACE:
			scenario = new ScenarioSpace(ctx, type, vibrationAvailable);
			break;
		default:
			scenario = new ScenarioSky(ctx, type, vibrationAvailable);
		}
		return scenario;
	}
	
	public
	Bitmap getBackground(Context ctx)
	{
		return background;
	}
	
	public
	Character getPlayer()
	{
		return player;
	}

	/**
	 * Each pattern places a still start platform (zero velocity, range and blink) with the player
	 * margin = 40 * scale above it. For example, at scale 2 and height 800 the UP patterns put the
	 * platform at y 600 and the player at 520.
	 */
	public
	void reset(Context ctx, int screenWidth, int screenHeight, float scale)
	{
		Logger.debug("[Scenario]", "resetScenario type=" + this.type + " width=" + screenWidth + " height=" + screenHeight);
		this.platforms.clear();
		this.particles.clear();
		this.items.clear();
		this.initLogic();
		float margin = 40 * scale;
		// The default case adds neither a platform nor a player.
		switch (this.pattern)
		{
		case UP_INFINITE_EASY:
		case UP_INFINITE:
			platforms.add(Platform.create(ctx, this.platformType, 
					screenWidth / 2, 
					(screenHeight * 3 / 4), 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					screenWidth / 2, 
					(int)((screenHeight * 3 / 4) - margin), scale);
			break;
		// The start platform sits at -screenHeight, above the visible top, while the player starts
		// a quarter of the way down with gravity 7.
		case DOWN_INFINITE_PARACHUTE:
			platforms.add(Platform.create(ctx, this.platformType, 
					screenWidth / 2, 
					-screenHeight, 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					screenWidth / 2, 
					(int)(screenHeight/4), scale);
			this.player.setGravity(7.0F);
			break;
		case DOWN_MOVING:
			platforms.add(Platform.create(ctx, this.platformType, 
					screenWidth / 2, 
					(screenHeight / 4), 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					screenWidth / 2, 
					(int)((screenHeight / 4) - margin), scale);
			this.player.halveBounce();
			break;
		case RIGHT_INFINITE:
			platforms.add(Platform.create(ctx, this.platformType, 
					(int)(100 * scale), 
					(screenHeight * 3 / 4), 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					(int)(100 * scale), 
					(int)((screenHeight * 3 / 4) - margin), scale);
			break;
		case RIGHT_MOVING:
			platforms.add(Platform.create(ctx, this.platformType, 
					screenWidth / 4, 
					(screenHeight * 3 / 4), 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					screenWidth / 4, 
					(int)((screenHeight * 3 / 4) - margin), scale);
			break;
		// The start platform goes above the screen at three quarters across; the player starts at
		// the left quarter, mid-height, with gravity 15.
		case RIGHT_CONFINED:
			platforms.add(Platform.create(ctx, this.platformType, 
					(screenWidth * 3 / 4), 
					-screenHeight, 
					0, 0, 0, 0, 0));
			this.player = Character.createForMode(ctx, 
					this.jumpMode, 
					screenWidth / 4, 
					screenHeight / 2, scale);
			this.player.setGravity(15.0F);
			break;
		default:
			break;
		}

		// populate relies on the start platform added above being at index 0.
		this.populate(ctx, screenWidth, screenHeight, scale);
	}

	public
	Bitmap getForeground(Context ctx)
	{
		return background;
	}

	public
	Orientation getOrientation()
	{
		return orientation;
	}

	public
	void populate(Context ctx, int width, int height, float scale)
	{
		Logger.debug("[Scenario]", "populateScenario type=" + this.type);
		// 11, one past SPEED_SLOW, the highest ordinal the random pickup choice below can reach.
		int itemEndIndex	= PickupType.values().length;
		
		// Unseeded, so each populate call gives a different layout.
		Random prevRand = new Random();
		float posX	= 0;
		// lo holds the previous platform's y (set at the end of each step), which the gap caps
		// compare against.
		float lo	= 0; 
		float x 	= 0; 
		float y 	= 0;
		// Once a gap cap fires, same stays true for the rest of the loop: every later platform
		// takes the fixed spacing and none blinks.
		boolean same= false;
		boolean premium	= PremiumState.isPremium(ctx);
		
		// Shadows the field with the scaled platform spacing; it is reassigned to the particle
		// spacing after the loop.
		float step		= this.step  * scale;
		float buffer	= 10 * scale;
		float margin	= 40 * scale;
		float distance1	= 500 * scale;
		float above 	= 250 * scale;
		float below		= 150 * scale;
		
		// Handle progression now.
		for (int i = 1; (i < 2000); i++)
		{
			float nextX;
			
			// Work out where the platform goes.
			switch (this.pattern)
			{
			case UP_INFINITE:
				posX 	= (prevRand.nextInt(width));
				// i / 2 is integer division, so the spacing grows by one pixel every two steps:
				// with step 100, scale 1 and height 800, i = 1, 2, 3 give y 700, 598, 497. When a
				// gap from lo exceeds above (250 scaled), each later y is lo - above. The i > 1
				// test keeps the first platform from being compared with lo's initial 0.
				y	= (height - (i * (step + ((i / 2)))));
				if (same == true || (i > 1 && (Math.abs(y - lo) > above)))
				{
					same= true;
					y	= (lo - above);
				}
				x	= posX;
				break;
			case UP_INFINITE_EASY:
				x 	= (prevRand.nextInt(width));
				y	= (height - (i * step));
				break;
			case RIGHT_INFINITE:
			case RIGHT_MOVING:
				nextX 	= (i * (step + ((i / 2))));
				// y ranges from height / 4 - buffer to about height - buffer - 1, which keeps
				// platforms out of the top quarter.
				y	= (height / 4) + prevRand.nextInt(height * 3 / 4) - buffer;
				// nextX grows as i * (step + i / 2). Once that would jump more than distance1 (500
				// scaled) past the current x, x advances by exactly distance1 each step.
				if (same == true || (Math.abs(x - nextX) > distance1))
				{
					same= true;
					x	+= distance1;
				}
				else
				{
					x	= nextX;
				}
				break;			
			case DOWN_INFINITE_PARACHUTE:
				// lo is seeded at 400 * scale on the first step. The gap y - lo is above - 2i: at
				// scale 1 it is 248 at i = 1, giving y 648. It drops under below (150) from i =
				// 51, and after that each platform is lo + below.
				if (i == 1)
				{
					lo	= 400 * scale;
				}
				posX 	= (prevRand.nextInt(width));
				y	= above - (i * 2) + lo;
				if (same == true || (Math.abs(lo - y) < below))
				{
					same= true;
					y	= (lo + below);
				}
				x	= posX;
				break;
			case DOWN_MOVING:
				posX 	= (prevRand.nextInt(width));
				// Without an i > 1 guard, if the first y exceeds above from lo = 0, the cap fires
				// at i = 1 and y becomes 250 * scale.
				y	= (i * (step + ((i / 2))));
				if (same == true || (Math.abs(y - lo) > above))
				{
					same= true;
					y	= (lo + above);
				}
				x	= posX;
				break;
			case RIGHT_CONFINED:
				// At scale 1 the step is 500 - 2i, e.g. 480 at i = 10. Once it falls under 150, each
				// later step is 150.
				nextX 	= distance1 - (i * 2) + x;
				y 	= (prevRand.nextInt(height));
				if (same == true || Math.abs(x - nextX) < below)
				{
					same= true;
					x	+= below;
				}
				else
				{
					x	= nextX;
				}
				break;
			default:
				x	= posX;
				break;
			}
			
			// Add in the platform.
			int blinkPeriod		= 0;
			float velocityX	= 0;
			float velocityY	= 0;
			float rangeX	= 0;
			float rangeY	= 0;
			// nextInt(100) % 10 == 0 hits 10 values in 100, so about one platform in ten gets
			// velocities 5..54 and move ranges 10..109, times scale. SPACE and WATER get them on every
			// platform.
			if ((prevRand.nextInt(100) % 10) == 0 || 
					type == ScenarioType.SPACE ||
					type == ScenarioType.WATER)
			{
				velocityX	= (5 + prevRand.nextInt(50)) * scale;
				velocityY	= (5 + prevRand.nextInt(50)) * scale;
				
				rangeX	= (10 + prevRand.nextInt(100)) * scale;
				rangeY	= (10 + prevRand.nextInt(100)) * scale;
			}
			else if ((prevRand.nextInt(100) % 25) == 0 && same == false &&
					!(this.pattern == ScenarioPattern.DOWN_INFINITE_PARACHUTE || 
					this.pattern == ScenarioPattern.RIGHT_CONFINED))
			{
				// Occasionally make the platform blink.
				blinkPeriod = 50 + prevRand.nextInt(200);
			}
			// Values are truncated to int here. The blink branch above only runs when the move
			// check fails and hits 4 of 100 values (0, 25, 50, 75), giving periods 50..249. It
			// never runs once same is set, nor for the parachute and confined patterns.
			platforms.add(
				Platform.create(ctx, this.platformType, 
					(int)x, 
					(int)y,
					(int)velocityX, 
					(int)velocityY, 
					(int)rangeX, 
					(int)rangeY, 
					blinkPeriod));
			
			// Check for corresponding elements to this platform.
			// Certain scenario types are handled a little differently.
			boolean foundItem = false;
			// SPACE and CITY put a FUEL or LIGHT pickup over every fifth platform (i = 5, 10,
			// ...), margin above its top; platforms.get(i) is the platform just added.
			switch (this.type)
			{
			case SPACE:	
				if ((i % 5) == 0) 
				{ 
					items.add(Item.createItem(ctx, PickupType.FUEL, 
							(int)x, (int)(platforms.get(i).getTop() - margin)));
					foundItem = true;
				}
				break;
			case CITY: 
				if ((i % 5) == 0) 
				{ 
					items.add(Item.createItem(ctx, PickupType.LIGHT, 
							(int)x, (int)(platforms.get(i).getTop() - margin)));
					foundItem = true;
				}
				break;
			default:
				break;
			}

			// Shift the remaining items sideways for these scenario types.
			switch (this.type)
			{
			case VOLCANO:
			case SPACE:
				// Pickups move up to width / 2 - 1 pixels toward the other half: a platform at x
				// 100 on a 480-wide screen gets its item between 100 and 339. nextInt throws for
				// width under 2.
				posX = (x < (width / 2)) ? x + (prevRand.nextInt(width / 2)) : x - (prevRand.nextInt(width / 2));
				break;
			default:
				posX = x;
				break;
			}

			// Skipped for KIDS and when a FUEL or LIGHT pickup was placed; nextInt(100) % 5 == 0
			// hits 20 of 100 values.
			if (foundItem == false && this.type != ScenarioType.KIDS && (prevRand.nextInt(100) % 5) == 0)
			{
				items.add(Item.createItem(ctx, PickupType.COIN, 
						(int)posX, (int)(platforms.get(i).getTop() - margin)));
				foundItem = true;
			}
			
			// Fires on 13 of 100 values (multiples of 8). startIndex 3 for KIDS and SKY allows
			// JUMP_MINI..SPEED_SLOW; 5 elsewhere allows EPILEPSY..SPEED_SLOW. COIN, FUEL and LIGHT
			// (ordinals 0..2) are never drawn here.
			if (foundItem == false && ((prevRand.nextInt(100)) % 8) == 0)
			{
				int startIndex = this.type == ScenarioType.KIDS || this.type == ScenarioType.SKY ?
						3 : 5; 
				int index = startIndex + prevRand.nextInt(itemEndIndex - startIndex);
				// Premium players get a coin instead of
				// JUMP_MINI, EPILEPSY, GRAVITY_HIGH, POISON or SPEED_SLOW.
				if (premium && (index == 3 || index == 5 || index == 6 || index == 8 || index == 10))
				{
					index = 0;
				}
				
				items.add(Item.createItem(ctx, PickupType.values()[index], 
					(int)posX, (int)(platforms.get(i).getTop() - margin)));
			}

			// Must follow placement, since the next step's gap caps measure from this y.
			lo = y;
		}
		
		step = this.stepY * scale;
		
		// Runs only when particleType is set; each of the 2999 particles gets the same final
		// argument, 5.
		if (this.particleType != null)
		{
			for (int i = 1; (i < 3000); i++)
			{
				// Add in the particle.
				switch (this.pattern)
				{
				// Particles skip the gap caps. The UP patterns step them upward from height,
				// RIGHT_INFINITE and RIGHT_MOVING along x with y in the top half, RIGHT_CONFINED
				// along x over the full height, and the DOWN patterns downward from 0.
				case UP_INFINITE:
				case UP_INFINITE_EASY:
					posX 	= (prevRand.nextInt(width));
					y	= (height - (i * step));
					break;
				case RIGHT_INFINITE:
				case RIGHT_MOVING:
					posX 	= (i * step);
					y	= (prevRand.nextInt(height / 2));
					break;
				case DOWN_INFINITE_PARACHUTE:
				case DOWN_MOVING:
					posX 	= (prevRand.nextInt(width));
					y	= (i * step);
					break;
				case RIGHT_CONFINED:
					posX 	= (i * step);
					y	= (prevRand.nextInt(height));
					break;
				default:
					break;
				}
	
				particles.add(
					LayerDecoration.create(ctx, this.particleType, 
						(int)posX, 
						(int)y,
						5));
			}
		}
	
		Logger.debug("[Scenario]", "populateScenario finished");
	}	
	
	public
	Bitmap getInstructions(Context ctx)
	{
		// Decoded on first use and cached; after unload recycles it the field is null again, so
		// the next call decodes afresh.
		if (this.instructionsBitmap == null)
		{
			this.instructionsBitmap = BitmapFactory.decodeResource(ctx.getResources(), instructionsResId);
		}
		return instructionsBitmap;
	}

	public
	ScenarioPattern getPattern()
	{
		return this.pattern;
	}

	public
	ScenarioType getType()
	{
		return this.type;
	}

	/**
	 * The result indexes scenarioImages; this throws NullPointerException if type was never set.
	 */
	public
	int getTypeOrdinal()
	{
		return this.type.ordinal();
	}

	public
	int getDialogResId()
	{
		return this.dialogResId;
	}

	public
	int getButtonResId()
	{
		return this.buttonResId;
	}

	public
	int getSettingsResId()
	{
		return this.settingsResId;
	}

	public
	int getButtonColor()
	{
		return this.buttonColor;
	}
	
	public
	int getTextColor()
	{
		return this.textColor;
	}

	public
	int getHighlightColor()
	{
		return this.highlightColor;
	}

	public
	int getAccentColor()
	{
		return this.accentColor;
	}

	public
	Bitmap getLayer1()
	{
		return this.layer1;
	}

	public
	Bitmap getLayer2()
	{
		return this.layer2;
	}

	public
	Bitmap getLayer3()
	{
		return this.layer3;
	}

	public
	Bitmap getPreview()
	{
		return this.preview;
	}

	public 
	ArrayList<Platform> getPlatforms()
	{
		return this.platforms;
	}
	
	public 
	ArrayList<LayerDecoration> getParticles()
	{
		return this.particles;
	}
	
	public 
	ArrayList<Item> getItems()
	{
		return this.items;
	}
	
	public
	int getTitleResId()
	{
		return this.titleResId;
	}

	public
	int getDescriptionResId()
	{
		return this.descriptionResId;
	}

	/**
	 * Releases only the instructions bitmap; background, layers and preview are left as they are.
	 */
	public
	void unload()
	{
		Logger.debug("[Scenario]", "unload instructions");
		if (this.instructionsBitmap != null) 
		{ 	
			this.instructionsBitmap.recycle(); 
			this.instructionsBitmap = null;
		}
	}
	
	public
	ResourceCounter getLogic()
	{
		return this.logic;
	}
	
	public
	void initLogic()
	{
		this.logic = ResourceCounter.createForType(this.meterType);
	}
}
