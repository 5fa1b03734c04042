package com.nornelio.piggyjump.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import util.text.GameState;

import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.scenario.Character;
import com.nornelio.piggyjump.scenario.Item;
import com.nornelio.piggyjump.scenario.LayerDecoration;
import com.nornelio.piggyjump.scenario.PanelVisibility;
import com.nornelio.piggyjump.scenario.Platform;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioPattern;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.util.ArrayList;
import java.util.Random;

// Class quản lý SurfaceView - cảnh trong game - hiển thị fps
public class GamePanel extends GLSurfaceView implements SurfaceHolder.Callback {

  private static final String LOG_LABEL = "[GamePanel]";
  private ScenarioPattern gameMode = null;

  private Character     jack = null;

  private ArrayList     platformList = new ArrayList();
  private Platform      currentPlatform = null;
  private boolean       platformSkip = false;
  private int           platformStart = 0;

  private ArrayList     decorationList = new ArrayList();
  private LayerDecoration currentDecoration = null;
  private boolean       decorationSkip = false;
  private int           decorationStart = 0;

  private ArrayList     itemList = new ArrayList();
  private Item          currentItem = null;
  private boolean       itemSkip = false;
  private int           itemStart = 0;

  private boolean       collided;

  private GameThread    gameThread;

  private Paint         linePaint = new Paint();
  private Context       context = null;
  private Scenario      scenario = null;

  private ScenarioType  scenarioType = null;
  public Random         random = new Random();
  private Paint         scorePaint = new Paint();

  private String        bestScoreLabel = "Best Score"; // __LOCALIZABLE__
  /**
   * onDraw deletes everything from index 7 on before appending the score, so index 7 must stay
   * equal to the length of this prefix. "Score: " is exactly 7 characters, and a translated text
   * of another length would need that index changed too.
   */
  private StringBuffer  scoreLabel = new StringBuffer("Score: "); // __LOCALIZABLE__
  /**
   * "Coins: " is also 7 characters, which is why onDraw deletes from index 7. Keep the prefix
   * length and that index in step.
   */
  private StringBuffer  coinsLabel = new StringBuffer("Coins: "); // __LOCALIZABLE__
  private char[]        scoreText = new char[1];
  private char[]        coinsText = new char[1];

  private float         lineY = 0;

  private boolean       drawLayerFlag = true;
  private boolean       tiltControlFlag = true;

  private float         touchX = 0;



  private int           height = 0;
  private int           width = 0;
  private float         scale = 1.0f;

  /**
   * drawFps deletes from index 5, which matches the 5 characters of "FPS: ". Changing the prefix
   * means changing that index.
   */
  private StringBuffer  fpsNumberString = new StringBuffer("FPS: "); // __LOCALIZABLE__
  private Paint         fpsPaint = new Paint();
  private char[]        fpsText = new char[2];
  private long          frameStartTime = 0;
  private int           fpsValue = 0;
  private int           frameCount = 0;
  private int           textLength = 0;

  private float         minOffsetY = 0;
  private float         minOffsetX = 0;
  private float         offsetX = 0;
  private float         offsetY = 0;

  // chỉ số vòng lặp khi vẽ
  private int           drawIndex = 0;
  // chỉ số vòng lặp khi cập nhật
  private int           updateIndex = 0;

  // tác động thay đổi tốc độ cuả player sau mỗi khung hình
  // được sử dụng chỉ khi gameMode == DOWN_MOVING || gameMode == RIGHT_MOVING
  private float         currentSpeed = 1.0f/2.0f;


  // Hàm khởi tạo
  public GamePanel(Context context, AttributeSet attrs) {
    // GLSurfaceView needs exactly one setRenderer call, made before the view is attached, which is
    // why it happens here.
    super(context, attrs);

    // đặt context và time
    this.context = context;
    // This starts the first one-second FPS window.
    frameStartTime = System.currentTimeMillis();

    // làm cho cuộc gọi lại có hiệu lực
    getHolder().addCallback(this); 

    // cài này để có thể thieest lập trong suốt (SURFACE_TRANSLUCENT)
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    // The surface has a transparent format and sits above the window. Together with the CLEAR in
    // onDraw, views behind it show through wherever nothing is drawn.
    this.setZOrderOnTop(true);

    // để có thể tương tác với sự kiện
    setFocusable(true);

    // sử dụng OpenGL để thực hiện xử lý một số vật phẩm
    setRenderer(new BlankRenderer(context));

    // thiết lập Paint cho đồng hồ
    fpsPaint.setTextAlign(Align.RIGHT);
    // Opaque white for the FPS text.
    fpsPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);

    // thiết lập Paint cho đường nét vẽ
    linePaint.setTextAlign(Align.LEFT);

    // bật khử răng cưa
    linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
   

    // chuẩn bị Paint cho điểm lưu
    scorePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    // Opaque white, left-aligned score text.
    scorePaint.setTextAlign(Align.LEFT);
    scorePaint.setColor(Color.WHITE);

  }

  // Khi người dùng chạm vào nửa trái màn hình -> player di chuyển về phía trái, nửa phải -> về phía phải
  private void applyTilt() {
    // Tapping on a new side first clears any lean toward the other side, then adds 0.6 per update,
    // clamped to ±8. Example: from 3, touching the left half gives 0, then -0.6, and reaches -8
    // after 14 updates, since 13 × 0.6 = 7.8.
    if (touchX < (width / 2)) {
      if (GameControl.tilt > 0) {
        GameControl.tilt = 0;
      }
      GameControl.tilt -= 0.6f;
      if (GameControl.tilt < -8)  {
        GameControl.tilt = -8;
      }
    }
    else {
      if (GameControl.tilt < 0) {
        GameControl.tilt = 0;
      }
      GameControl.tilt += 0.6f;    
      if (GameControl.tilt > 8)   {
        GameControl.tilt = 8;
      }
    }
  }

  // Bắt đầu level mới
  public void startLevel() {

    // đặt lại giá trị x - y cuộn cho 0
    minOffsetY = minOffsetX = offsetX = offsetY = 0;
    // a moving level scrolls from its starting speed again
    currentSpeed = 1.0f/2.0f;

    // tăng kích thước của văn bản theo mật độ màn hình
    scale = 1 + (GameControl.displayMetrics.density * 2.0f) / 10.0f;

    // đặt kích thước cho các đối tượng để vẽ
    fpsPaint.setTextSize(14 * scale);
    // Text and strokes grow with screen density. Example: density 2 gives scale = 1 + 4/10 = 1.4,
    // so the score text is 14 × 1.4 = 19.6 px. setLevel must run before this, because scenario is
    // used here.
    scorePaint.setTextSize(14 * scale);
    linePaint.setStrokeWidth(3*scale);
    linePaint.setTextSize(18 * scale);

    // tạo lại các phần cần thiết lập level 
    scenario.reset(context, width, height, scale);

    // đặt lại giao diện cảnh
    jack = scenario.getPlayer();
    decorationList = scenario.getParticles();
    platformList = scenario.getPlatforms();
    itemList = scenario.getItems();

    this.platformSkip = false;
    this.platformStart = 0;
   
    this.decorationSkip = false;
    this.decorationStart = 0;

    this.itemSkip = false;
    this.itemStart = 0;

    // bật boost cho cảnh SNOW
    if (scenarioType == ScenarioType.SNOW) {
      jack.setBoost(true);
    }
    else {
      jack.setBoost(false);
    }

    // reset logic 
    if (scenario.getLogic() != null) {
      scenario.getLogic().reset();
    }

    // đặt lại các điều khiển của giao diện người dụng (tùy biến)
    touchX = 0;
    GameControl.tilt = 0;
    GameControl.touching = false;
    GameControl.stoppedFlag = false;
  }

  // Cập nhật trạng thái game
  public void update(float delta) {

    // kiểm tra trạng thái dừng hoặc player
    if ((GameControl.stoppedFlag) || 
        (GameControl.gameState != 2) || 
        (jack == null)) {
      // The world only advances in state 2, and only once startLevel has created the player.
      return;
    }

    // nếu player không tự lái thì di chuyển theo vị trí chạm khi đang nhấn
    if (!tiltControlFlag) {
      if (GameControl.touching) {
        applyTilt();
      }
    }

    // Di chuyển player
    jack.moveHorizontally(GameControl.tilt);

    // thực hiện cập nhật chính xác - bao gồm di chuyển, nhảy và biến khung hình dựa vào chế độ chơi
    switch (gameMode) {
      // Each mode has its own movement rule, and all of them put whether the player collided into
      // collided. The item loop below overwrites that value.
      case UP_INFINITE_EASY:      
        collided = jack.updateBounce(width, height, delta, offsetY, true);
        break;
      case UP_INFINITE:         
        collided = jack.updateBounce(width, height, delta, offsetY, GameControl.finishedFlag);
        break;
      case DOWN_INFINITE_PARACHUTE:   
        collided = jack.updateFall(width, height, delta, offsetY, false, GameControl.finishedFlag);
        break;
      case DOWN_MOVING:       
        collided = jack.updateFall(width, height, delta, offsetY, true, GameControl.finishedFlag);
        break;
      case RIGHT_CONFINED:
        // getLogic() is called without a null check here, so RIGHT_CONFINED needs a scenario that
        // has a logic. While logic remains, holding a finger reverses the player; once it runs out
        // the player is burnt and cannot be reversed.
        if (scenario.getLogic().getValue() > 0) {
          jack.setReversed(GameControl.touching);
          jack.setBurnt(false);
        }
        else {
          jack.setReversed(false);
          jack.setBurnt(true);
        }        
        collided = jack.updateClimb(width, height, delta, offsetX, GameControl.finishedFlag);
        break;
      case RIGHT_INFINITE:        
        collided = jack.updateGround(width, height, delta, offsetX, GameControl.finishedFlag);
        break;
      case RIGHT_MOVING:        
        collided = jack.updateBothWalls(width, height, delta, offsetX, GameControl.finishedFlag);
        break;         
    }

    // tính toán giới hạn của player sau khi di chuyển
    jack.computeBounds(offsetX, offsetY);

    // Kiểm tra trạng thái hạ cánh
    if (jack.isLanded()) {
      // This check runs before the platform loop below. A landing set in SPACE or VOLCANO
      // therefore only changes the state to 3 on the next update.
      GameControl.gameState = 3;
    }
    
    //Kiểm tra chướng ngại vật
    for (updateIndex = platformStart; updateIndex < platformList.size(); updateIndex++) {
      currentPlatform = (Platform)platformList.get(updateIndex);
      // A blinking platform is skipped entirely for this frame: it is not moved and no collisions
      // are checked against it.
      if (!currentPlatform.blink()) {
        // gán và di chuyển chướng ngại vật nếu có thể
        if (currentPlatform.getState() == PanelVisibility.SHOWING) {
          // Falling platforms still move, but the check below leaves them out of collisions.
          currentPlatform.update(delta);

          // kiểm tra với platform bất động - phát hiện vật chạm và phục hồi
          if (!currentPlatform.isFalling()) {
            switch (scenarioType) {
              // không có điều gì xảy ra, panel -> không nhảy
              case SPACE:
              case VOLCANO:
                if (!GameControl.finishedFlag) {
                  if(jack.overlaps(currentPlatform.computeBounds(offsetX, offsetY))) {
                    // In SPACE and VOLCANO any contact with a fixed platform ends the run through
                    // the landed flag. jumpCount is set to -1 instead of being counted up.
                    jack.setLanded(true);

                    // ghi nhớ có một số khung hình không nhảy
                    GameControl.jumpCount = -1;
                    SoundEffects.vibrate();
                  }
                }
                break;

              // thông thường platform tạo ra một bật khỏi bề mặt player
              default:  

                if (jack.checkPlatformBounce(currentPlatform.computeBounds(offsetX, offsetY), 
                  currentPlatform.getLeft(), 
                  currentPlatform.getTop(), 
                  currentPlatform.getCollisionWidth(),
                  currentPlatform.getCollisionHeight())) {

                  // tính toán hiệu ứng đặc biệt
                  switch (scenarioType) {

                    case JUNGLE:
                      // In JUNGLE a platform starts falling after one bounce. From then on the
                      // isFalling check keeps it out of any further collisions.
                      currentPlatform.startFalling();
                      break;
                  } 

                  // bounce - ghi nhớ có một số bật
                  GameControl.jumpCount += 1;
                  SoundEffects.vibrate();                            
                }                           
                break;
            }
          }
        }
        else if (currentPlatform.getState() == PanelVisibility.HIDDEN) {
          // A HIDDEN platform is only switched to SHOWING by onDraw, so this update loop stops at
          // the first platform drawing has not revealed yet. Platforms after it are neither moved
          // nor tested for collisions.
          break;
        } 
      }
    }

    // cập nhật particule (platform vẩy) nếu có
    if ((scenarioType == ScenarioType.JUNGLE) ||
        (scenarioType == ScenarioType.SNOW)) {
      for (updateIndex = decorationStart; updateIndex < decorationList.size(); updateIndex++) {
        currentDecoration = (LayerDecoration)decorationList.get(updateIndex);

        if (currentDecoration.getState() == PanelVisibility.SHOWING) {
          currentDecoration.move(delta);
        }
        else if (currentDecoration.getState() == PanelVisibility.HIDDEN) {
          break;
        }
      }
    }

    // kiểm tra xem chúng ta có chúng ta gặp bất kì đồng xu nghào không
    for (updateIndex = itemStart; updateIndex < itemList.size(); updateIndex++) {
      currentItem = (Item)itemList.get(updateIndex);

      if (currentItem.getState() == PanelVisibility.SHOWING) {

        // theo dõi sự va chạm để lấy đồng xu
        collided = jack.overlapsArea(currentItem.computeBounds(offsetX, offsetY),
          currentItem.getLeft(),
          currentItem.getTop(),
          currentItem.getCollisionWidth(),
          currentItem.getCollisionHeight());

        // xử lí trạng thái va chạm
        if (collided) {
          // The item is marked GONE first so that it is neither drawn nor collected again.
          currentItem.setState(PanelVisibility.GONE);
          // The item's status text is passed on through pendingStatus whatever the item type.
          GameControl.pendingStatus = currentItem.getStatusId();

          // thực hiện hiệu ứng dựa trên loại vật phẩm
          switch(currentItem.getType()) {

            // —— Các vật phẩm Bonus
            case FUEL:
              // FUEL and LIGHT both reset the scenario logic, which refills whatever it counts
              // down, for example the remaining value tested in RIGHT_CONFINED and CITY.
              GameControl.statusTimeout = true;
              GameControl.itemCount += 1;
              SoundEffects.playFuel();

              // mở active khi nhận vật phẩm
              if (scenario.getLogic() != null) {
                scenario.getLogic().reset();
              }
              break;

            case LIGHT:
              GameControl.statusTimeout = true;
              GameControl.itemCount += 1;
              SoundEffects.playLight();

              // mở active khi nhận vật phẩm
              if (scenario.getLogic() != null) {
                scenario.getLogic().reset();
              }
              break;

            case COIN:
              GameControl.statusTimeout = true;
              GameControl.coinCount += 1;
              SoundEffects.playCoin();
              break;

            case JUMP_SUPER:
              GameControl.itemCount += 1;
              SoundEffects.playJumpSuper();
              jack.increaseBounce();
              break;
            case JUMP_MINI:
              GameControl.itemCount += 1;
              SoundEffects.playJumpMini();
              jack.decreaseBounce();
              break;

            case GRAVITY_HIGH:
              GameControl.itemCount += 1;
              SoundEffects.playGravityHigh();
              jack.increaseGravity();
              break;

            case GRAVITY_LOW:
              GameControl.itemCount += 1;
              SoundEffects.playGravityLow();
              jack.decreaseGravity();
              break;

            case SPEED_FAST:
              GameControl.itemCount += 1;
              SoundEffects.playSpeedFast();
              jack.increaseSpeed();
              break;

            case SPEED_SLOW:
              GameControl.itemCount += 1;
              SoundEffects.playSpeedSlow();
              jack.decreaseSpeed();
              break;  

            // —— Những vật phẩm bất lợi

            case POISON:
              GameControl.itemCount += 1;
              SoundEffects.playPoison();
              jack.halveBounce();
              break;
            case EPILEPSY:
              GameControl.itemCount += 1;
              SoundEffects.playEpilepsy();
              jack.startStun();
              break;
          }
          // At most one item is collected per update, because the loop ends after the first
          // overlap. A second overlapping item is taken on a later frame.
          break;
        }
      }
      else if (currentItem.getState() == PanelVisibility.HIDDEN) {
        // Items only become SHOWING once onDraw reveals them, so items beyond the first hidden one
        // are never tested here.
        break;
      }
    }

    // đánh dấu khi player cần làm mới
    if (jack.needsRefresh()) {
      // This only sets effectOver when the player reports it needs a refresh; nothing here
      // clears it again.
      GameControl.effectOver = true;
    }
  }

  // hàm vẽ khung hình / hiển thị số fps
  public void drawFps(Canvas canvas) { 
    // đếm số ký tự cần thiết để viết fps số - cập nhật mảng viết kí tự nếu cần thiết
   textLength = GameState.digitCount(getCurrentFPS());
    // drawFps reads getCurrentFPS twice. Both reads give the same number unless a window closes
    // between them.
    if (fpsText.length != textLength) {
      fpsText = new char[textLength];
    }

    // ghi số hiện tại của fps
    GameState.formatInto(getCurrentFPS(), textLength, fpsText);

    // cắt điểm StringBuffer (ghi đè lên) fps và hiển thị nó
    fpsNumberString.delete(5, fpsNumberString.length());
    // fpsPaint aligns text to the right, so the text ends 5 × scale from the bottom-right corner
    // whatever its length.
    fpsNumberString.append(fpsText);
   
    // vẽ bất cứ thứ gì ở góc phải bên dưới
    canvas.drawText(fpsNumberString, 0, fpsNumberString.length(), 
      getWidth() - (5 * scale),
      getHeight() - (5 * scale),
      fpsPaint);

  }

  // thiết lập cảnh và các tùy chọn điều khiển, vẽ
  public void setLevel(Scenario level, boolean tiltControl, boolean parallax, 
      boolean drawLayers) {

    // This must be called before surfaceChanged reaches state 1, because startLevel rebuilds this
    // scenario.
    scenario = level;    
    scenarioType = scenario.getType();
    gameMode = scenario.getPattern();

    tiltControlFlag = tiltControl;
    drawLayerFlag = drawLayers;

    // setting dòng màu của giao diện
    linePaint.setColor(scenario.getHighlightColor());
  }

  // hàm tính toán và đưa ra một fps tức thì dựa vào khung hình / thời gian qua trước 
  public int getCurrentFPS() {

    // nếu đã hết 1s ( 1000ms), tính toán fps, ghi nhớ vòng và đặt lại số đếm
    long curr = System.currentTimeMillis();
    // The value shown is the number of frames counted in the last window longer than 1000 ms. It
    // stays 0 until the first window closes.
    if (curr - frameStartTime > 1000) {
      frameStartTime = curr;
      fpsValue = frameCount;
      frameCount = 0;
    }
    return fpsValue;
  }

  // hàm vẽ thế giới game
  @Override
  public void onDraw(Canvas canvas) { 
    // bỏ qua tại đây nếu trạng thái hoặc player chưa được thiết lập
    if ((canvas == null) || 
        (GameControl.stoppedFlag) ||
        (jack == null)) {
      // elapsedTime below counts drawn frames, not milliseconds.
      return; 
    }

    // xóa canvas để chuẩn bị cho việc vẽ lại
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);

    // ghi nhớ trong bao lâu (ít nhất) player sống
    GameControl.elapsedTime +=1;

    // frameCount is raised on every onDraw that gets this far, including frames where nothing is
    // drawn because of the size check.
    try
    {
      // tăng bộ đếm khung hình
      frameCount++;

      // bỏ qua việc vẽ khi game ở trạng thái 4 hoặc 6,
      // và đừng vẽ mọi thứ trước khi bạn biết kích thước màn hình
      if ((GameControl.gameState != 4) &&
          (GameControl.gameState != 6) &&
          (width > 0) && (height > 0)) {

        // cập nhật cuộn phụ thuộc trên bản đồ
        switch (gameMode) {
          case UP_INFINITE_EASY:
          case UP_INFINITE:          
            // The camera only scrolls upward: minOffsetY follows the player while it is above a
            // quarter of the height, and min() never lets offsetY go back down. Example: with
            // height 800 and the player centre at -100, minOffsetY becomes -300.
            if (jack.getCenterY() <  height / 4) {
              minOffsetY = jack.getCenterY() - height / 4;
            }
            offsetY = Math.min(minOffsetY, offsetY);  
            // The score is the scrolled distance in density-independent units. Example: offsetY
            // -700 at scale 1.4 gives 500.
            GameControl.primaryScore = Math.abs((int)(offsetY/scale)); 
            break;
          case DOWN_INFINITE_PARACHUTE:                
            // This mirrors the upward case: the camera follows the player once it is below half
            // the height, and max() only lets the offset grow.
            if (jack.getCenterY() > height / 2) {
              minOffsetY = jack.getCenterY() - height / 2;
            } 
            offsetY = Math.max(minOffsetY, offsetY);      
            GameControl.primaryScore = Math.abs((int)(offsetY/scale));
            break;
          case DOWN_MOVING:
            if (GameControl.gameState == 2) {
              // In this mode the view scrolls by itself. The speed starts at 0.5 and gains 0.0005
              // per drawn frame, so it reaches the cap of 5 after 9000 frames in state 2.
              currentSpeed += 0.0005f;
              if (currentSpeed > 5) {
                currentSpeed = 5;
              }
              offsetY += currentSpeed;                  
              GameControl.primaryScore = Math.abs((int)(offsetY/scale));
            }  
            break;
          case RIGHT_CONFINED:
          case RIGHT_INFINITE:
            // The camera follows horizontally once the player passes the middle of the screen, and
            // never scrolls back left.
            if (jack.getCenterX() >= width / 2) {
              minOffsetX = jack.getCenterX() - width / 2;
            }
            offsetX = Math.max(minOffsetX, offsetX);   
            GameControl.primaryScore = Math.abs((int)(offsetX/scale));         
            break;  
          case RIGHT_MOVING:
            if (GameControl.gameState == 2) {
              // Here the speed gains 0.0012 per drawn frame up to 6. Starting from 0.5, that takes
              // about 4583 frames.
              currentSpeed += 0.0012f;
              if (currentSpeed > 6) {
                currentSpeed = 6;
              }
              offsetX += currentSpeed;   
              GameControl.primaryScore = Math.abs((int)(offsetX/scale));
            }     
            break; 
          default:  
            break;
        }

        // vẽ giao diện game || best score
        switch (gameMode) {
          // vẽ một đường nét thẳng || best score
          case UP_INFINITE:
            // lineY works out to height minus the y where the line is drawn, so testing lineY
            // against 0 and height decides whether the drawn line is on screen.
            lineY = GameControl.bestScore + (offsetY/scale) + (3 * height / 4) + (jack.getCollisionHeight() / 2);
            if ((lineY > 0 ) && (lineY < height)) {
              canvas.drawLine(0,           
                (height / 4) - (jack.getCollisionHeight() / 2) - GameControl.bestScore - (offsetY / scale),
                width,
                (height / 4) - (jack.getCollisionHeight() / 2) - GameControl.bestScore - (offsetY / scale),
                linePaint);
              canvas.drawText(bestScoreLabel, 
                5 * scale, 
                (height / 4) - (jack.getCollisionHeight() / 2) - GameControl.bestScore - (offsetY / scale) - (5*scale), 
                linePaint); 
            }
            break;

          // vẽ một đường nét
          case DOWN_INFINITE_PARACHUTE:  
          case DOWN_MOVING:
            // Here lineY is exactly the y of the drawn line and label, so the range test is a
            // direct on-screen check.
            lineY = GameControl.bestScore - (offsetY/scale) + (height / 2) + (jack.getCollisionHeight() / 2);
            if ((lineY > 0 ) && (lineY < height)) {
              canvas.drawLine(0, 
                (height / 2) + (jack.getCollisionHeight() / 2) + GameControl.bestScore - (offsetY / scale),
                width,
                (height / 2) + (jack.getCollisionHeight() / 2) + GameControl.bestScore - (offsetY / scale), 
                linePaint);
              canvas.drawText(bestScoreLabel, 
                5 * scale, 
                (height / 2) + (jack.getCollisionHeight() / 2) + GameControl.bestScore - (offsetY / scale) - (5*scale),                 
                linePaint);                  
            }
            break;

          // vẽ 1 đường thẳng dọc theo chiều cao của thế giới
          case RIGHT_CONFINED:
          case RIGHT_INFINITE:
          case RIGHT_MOVING:
            // lineY is the x of the vertical best-score line, which is why it is tested against
            // width rather than height.
            lineY = GameControl.bestScore - (offsetX/scale) + (width / 2) + (jack.getCollisionWidth() / 2);
            if ((lineY > 0 ) && (lineY < width)) {
              canvas.drawLine((width / 2) + (jack.getCollisionWidth() / 2) + GameControl.bestScore - (offsetX / scale),
                0,
                (width / 2) + (jack.getCollisionWidth() / 2) + GameControl.bestScore - (offsetX / scale),
                height, 
                linePaint);
              canvas.drawText(bestScoreLabel, 
                (width / 2) + (jack.getCollisionWidth() / 2) + GameControl.bestScore - (offsetX / scale) + (5 * scale), 
                height - (5*scale),                 
                linePaint);
            }
            break;                   
        }

        // vẽ lớp trang trí
        if (drawLayerFlag) {
          decorationLoop:
          for (drawIndex = decorationStart; drawIndex < decorationList.size(); drawIndex++) {        
            currentDecoration = (LayerDecoration)decorationList.get(drawIndex);

            if (currentDecoration != null) {
              switch (gameMode) {
                case UP_INFINITE_EASY:
                case UP_INFINITE:
                  if (currentDecoration.getState() != PanelVisibility.GONE) { 

                    // xác định xem chúng ta có nên hiện panel không
                    if (currentDecoration.getState() == PanelVisibility.HIDDEN) {
                      // Dividing by the depth gives the parallax. A decoration of depth 2 scrolls
                      // at half the speed of the platforms.
                      if (currentDecoration.getBottom() > ((offsetY) / currentDecoration.getDepth())) {
                        currentDecoration.setState(PanelVisibility.SHOWING);
                      }
                      else {
                        decorationSkip = true;
                      }
                    }

                    // nếu vẫn hiển thị panel - vẽ nó để
                    if (currentDecoration.getState() == PanelVisibility.SHOWING) {
                      // nếu panel ra khỏi màn hình - đừng vẽ bất cứ điều gì
                      if ((currentDecoration.getTop() - (offsetY / currentDecoration.getDepth())) > height) {
                         currentDecoration.setState(PanelVisibility.GONE);
                         // Decorations that have scrolled out become GONE for good, and the next
                         // frame starts its loop after them.
                         decorationStart = drawIndex + 1;
                         continue;
                      }

                      // vẽ panel
                      if (GameControl.gameState != 6) {
                        canvas.drawBitmap(currentDecoration.getBitmap(), 
                            currentDecoration.getLeft() - ((offsetX) / currentDecoration.getDepth()),
                            currentDecoration.getTop() - ((offsetY) / currentDecoration.getDepth()),
                            null);
                      }
                      else {
                        // Returning here leaves the rest of the frame undrawn, including the HUD
                        // and the FPS text.
                        return;
                      }
                    }
                    else if (decorationSkip) {
                      // panel chưa hiện -> các panel sau cũng chưa hiện
                      decorationSkip = false;
                      // The first decoration not yet on screen stops the loop. This relies on the
                      // list being sorted in scroll order.
                      break decorationLoop;
                    }
                  } 
                  break;

                case DOWN_INFINITE_PARACHUTE:
                case DOWN_MOVING:
                  if (currentDecoration.getState() != PanelVisibility.GONE) { 

                    // xác định xem chúng ta có nên hiện panel không
                    if (currentDecoration.getState() == PanelVisibility.HIDDEN) {
                      if (currentDecoration.getTop() < ((offsetY) / currentDecoration.getDepth()) + height) {
                        currentDecoration.setState(PanelVisibility.SHOWING);
                      }
                      else {
                        decorationSkip = true;
                      }
                    }

                    // nếu vẫn hiển thị panel - vẽ nó để
                    if (currentDecoration.getState() == PanelVisibility.SHOWING) {
                      // nếu panel ra khỏi màn hình - đừng vẽ bất cứ điều gì
                      if (currentDecoration.getBottom() < (offsetY / currentDecoration.getDepth())) {
                         currentDecoration.setState(PanelVisibility.GONE);
                         decorationStart = drawIndex + 1;
                         continue;
                      }

                      // vẽ panel
                      if (GameControl.gameState != 6) {
                        canvas.drawBitmap(currentDecoration.getBitmap(), 
                            currentDecoration.getLeft() - ((offsetX) / currentDecoration.getDepth()),
                            currentDecoration.getTop() - ((offsetY) / currentDecoration.getDepth()),
                            null);
                      }
                      else {
                        return;
                      }                        
                    }
                    else if (decorationSkip) {
                      decorationSkip = false;
                      break decorationLoop;
                    }
                  }  
                  break;

                case RIGHT_CONFINED:
                case RIGHT_INFINITE:
                case RIGHT_MOVING:
                  if (currentDecoration.getState() != PanelVisibility.GONE) { 

                    // xác định xem chúng ta có nên hiện panel không
                    if (currentDecoration.getState() == PanelVisibility.HIDDEN) {
                      if ((currentDecoration.getLeft() - ((offsetX) / currentDecoration.getDepth())) < width) {
                        currentDecoration.setState(PanelVisibility.SHOWING);
                      }
                      else {
                        decorationSkip = true;
                      }
                    }

                    // nếu vẫn hiển thị panel - vẽ nó để
                    if (currentDecoration.getState() == PanelVisibility.SHOWING) {

                      // nếu panel ra khỏi màn hình - đừng vẽ bất cứ điều gì
                      if (currentDecoration.getRight() - ((offsetX) / currentDecoration.getDepth()) < 0) {
                         currentDecoration.setState(PanelVisibility.GONE);
                         decorationStart = drawIndex + 1;
                         continue;
                      }

                      // vẽ panel
                      if (GameControl.gameState != 6) {
                        canvas.drawBitmap(currentDecoration.getBitmap(), 
                            currentDecoration.getLeft() - ((offsetX) / currentDecoration.getDepth()),
                            currentDecoration.getTop() - ((offsetY) / currentDecoration.getDepth()),
                            null);
                      }
                      else {
                        return;
                      }                        
                    }
                    else if (decorationSkip) {
                      decorationSkip = false;
                      break decorationLoop;
                    }
                  } 
                  break;
              }
            }
          }
        }

        // vẽ platform (hoặc chướng ngại vật)
        platformLoop:
        for (drawIndex = platformStart; drawIndex < platformList.size(); drawIndex++) {
          currentPlatform = (Platform)platformList.get(drawIndex);

          if (currentPlatform != null) {
            switch (gameMode) {
              case UP_INFINITE_EASY:
              case UP_INFINITE:
                if (currentPlatform.getState() != PanelVisibility.GONE) {

                  // xác định xem chúng ta có nên vẽ platform hay không
                  if (currentPlatform.getState() == PanelVisibility.HIDDEN) {
                    if (currentPlatform.getBottom() > (offsetY)) {
                      currentPlatform.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      platformSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị - vẽ nó
                  if (currentPlatform.getState() == PanelVisibility.SHOWING) {

                    // nếu platform ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if ((currentPlatform.getTop() - (offsetY)) > height) {
                       currentPlatform.setState(PanelVisibility.GONE);
                       // Moving the start index past this platform means later frames never look
                       // at anything before it again. This only holds up while platforms leave the
                       // screen in list order.
                       platformStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ platform
                    if (GameControl.gameState != 6) {
                      canvas.drawBitmap(currentPlatform.getFrameBitmap(), 
                          currentPlatform.getLeft() - (offsetX),
                          currentPlatform.getTop() - (offsetY),
                          null);
                    }
                    else {
                      return;
                    }
                  }
                  else if (platformSkip) {
                    platformSkip = false;
                    // The list is ordered along the scroll direction, so the first platform still
                    // hidden off-screen ends the loop. Every platform after it is assumed to be
                    // hidden as well.
                    break platformLoop;
                  }
                } 
                break;

              case DOWN_INFINITE_PARACHUTE:
              case DOWN_MOVING:
                if (currentPlatform.getState() != PanelVisibility.GONE) { 

                  // xác định xem chúng ta có nên vẽ platform hay không
                  if (currentPlatform.getState() == PanelVisibility.HIDDEN) {
                    if (currentPlatform.getTop() < (offsetY) + height) {
                      currentPlatform.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      platformSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị - vẽ nó
                  if (currentPlatform.getState() == PanelVisibility.SHOWING) {

                    // nếu platform ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if (currentPlatform.getBottom() < (offsetY)) {
                       currentPlatform.setState(PanelVisibility.GONE);
                       platformStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ platform 
                    if (GameControl.gameState != 6) {
                      canvas.drawBitmap(currentPlatform.getFrameBitmap(), 
                          currentPlatform.getLeft() - (offsetX),
                          currentPlatform.getTop() - (offsetY),
                          null);
                    }
                    else {
                      return;
                    }
                  }
                  else if (platformSkip) {
                    platformSkip = false;
                    break platformLoop;
                  }
                }  
                break;

              case RIGHT_CONFINED:
              case RIGHT_INFINITE:
              case RIGHT_MOVING:
                if (currentPlatform.getState() != PanelVisibility.GONE) { 

                  // xác định xem chúng ta có nên vẽ platform hay không
                  if (currentPlatform.getState() == PanelVisibility.HIDDEN) {
                    if ((currentPlatform.getLeft() - (offsetX)) < width) {
                      currentPlatform.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      platformSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị - vẽ nó
                  if (currentPlatform.getState() == PanelVisibility.SHOWING) {

                    // nếu platform ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if (currentPlatform.getRight() < (offsetX)) {
                       currentPlatform.setState(PanelVisibility.GONE);
                       platformStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ platform
                    if (!currentPlatform.blink()) {
                      // In the horizontal modes a blinking platform is skipped on this frame,
                      // which makes it flash. It stays SHOWING while it does.
                      if (GameControl.gameState != 6) {
                        canvas.drawBitmap(currentPlatform.getFrameBitmap(), 
                            currentPlatform.getLeft() - (offsetX),
                            currentPlatform.getTop() - (offsetY),
                            null);
                      }
                      else {
                        return;
                      }
                    }
                  }
                  else if (platformSkip) {
                    platformSkip = false;
                    break platformLoop;
                  }
                } 
                break;
            }
          }
        }

        // phủ màu nền: đen khi hết logic ở CITY, màu ngẫu nhiên khi player bị choáng
        if (GameControl.gameState == 2) {
          // getLogic() is not null-checked here, so a CITY scenario must provide a logic. Once it
          // runs out, the screen is covered in black.
          if ((scenarioType == ScenarioType.CITY) && 
            (scenario.getLogic().getValue() <= 0)) {
            canvas.drawColor(Color.BLACK);
          }
          else if (jack.isStunned()) {
            // 0xFF000000 sets full alpha, and nextInt adds a random RGB below 0xFFFFFF, so each
            // frame gets a different opaque colour while the player is stunned.
            canvas.drawColor (0xFF000000 + random.nextInt (0xFFFFFF));
          } 
        }

        // vẽ vật phẩm (đồng xu)
        itemLoop:
        for (drawIndex = itemStart; drawIndex < itemList.size(); drawIndex++) {
          currentItem = (Item)itemList.get(drawIndex);

          if (currentItem != null) {
            switch (gameMode) {
              case UP_INFINITE_EASY:
              case UP_INFINITE:          
                if (currentItem.getState() != PanelVisibility.GONE) { 

                  // xác định xem chúng ta có nên vẽ vật phẩm hay không
                  if (currentItem.getState() == PanelVisibility.HIDDEN) {
                    if (currentItem.getBottom() > (offsetY)) {
                      currentItem.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      itemSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị - vẽ nó để
                  if (currentItem.getState() == PanelVisibility.SHOWING) {

                    // nếu vật phẩm ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if ((currentItem.getTop() - (offsetY)) > height) {
                       currentItem.setState(PanelVisibility.GONE);
                       itemStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ vật phẩm
                    if (GameControl.gameState != 6) {
                      canvas.drawBitmap(currentItem.getBitmap(), 
                          currentItem.getLeft() - (offsetX),
                          currentItem.getTop() - (offsetY),
                          null);
                    }
                    else {
                      return;
                    }
                  }
                  else if (itemSkip) {
                    itemSkip = false;
                    break itemLoop;
                  }
                } 
                break;

              case DOWN_INFINITE_PARACHUTE:       
              case DOWN_MOVING:
                if (currentItem.getState() != PanelVisibility.GONE) { 

                  // xác định xem chúng ta có nên vẽ vật phẩm hay không
                  if (currentItem.getState() == PanelVisibility.HIDDEN) {
                    if (currentItem.getTop() < (offsetY) + height) {
                      currentItem.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      itemSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị - vẽ nó để
                  if (currentItem.getState() == PanelVisibility.SHOWING) {

                    // nếu vật phẩm ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if (currentItem.getBottom() < (offsetY)) {
                       currentItem.setState(PanelVisibility.GONE);
                       itemStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ vật phẩm
                    if (GameControl.gameState != 6) {
                      canvas.drawBitmap(currentItem.getBitmap(), 
                          currentItem.getLeft() - (offsetX),
                          currentItem.getTop() - (offsetY),
                          null);
                    }
                    else {
                      return;
                    }
                  }
                  else if (itemSkip) {
                    itemSkip = false;
                    break itemLoop;
                  }
                }  
                break;

              case RIGHT_CONFINED:    
              case RIGHT_INFINITE:
              case RIGHT_MOVING:
                if (currentItem.getState() != PanelVisibility.GONE) {  

                  // xác định xem chúng ta có nên vẽ vật phẩm hay không
                  if (currentItem.getState() == PanelVisibility.HIDDEN) {
                    if ((currentItem.getLeft() - (offsetX)) < width) {
                      currentItem.setState(PanelVisibility.SHOWING);
                    }
                    else {
                      itemSkip = true;
                    }
                  }

                  // nếu vẫn hiển thị -> vẽ nó để
                  if (currentItem.getState() == PanelVisibility.SHOWING) {

                    // nếu vật phẩm ra khỏi màn hình - đừng vẽ bất cứ điều gì
                    if (currentItem.getRight() < (offsetX)) {
                       currentItem.setState(PanelVisibility.GONE);
                       itemStart = drawIndex + 1;
                       continue;
                    }

                    // vẽ vật phẩm
                    if (GameControl.gameState != 6) {
                      canvas.drawBitmap(currentItem.getBitmap(), 
                          currentItem.getLeft() - (offsetX),
                          currentItem.getTop() - (offsetY),
                          null);
                    }
                    else {
                      return;
                    }
                  }
                  else if (itemSkip) {
                    itemSkip = false;
                    break itemLoop;
                  }
                } 
                break;
            }
          }
        }

        // vẽ player bạn đang chơi
        if (!jack.isDying()) {
          canvas.drawBitmap(jack.getCurrentFrame(), 
              jack.getLeft() - (offsetX), 
              jack.getTop() - (offsetY),
              null);
        }
        else {
          // While dying, the player is drawn near the top at a fixed y of 5 × scale, roughly
          // centred on its x. Only the horizontal scroll still applies.
          canvas.drawBitmap(jack.getCurrentFrame(), 
              jack.getCenterX() - (15 * scale) - (offsetX), 
              5 * scale,
              null);
        }

        // hiển thị thông tin trên màn hình
        if (scenarioType != ScenarioType.KIDS) {

          // đếm số kí tự để viết điểm - cập nhật số viết các kí tự, nếu cần thiết
          textLength = GameState.digitCount(GameControl.coinCount);
          if (coinsText.length != textLength) {
            coinsText = new char[textLength];
          }

          // ghi điểm hiện tại
          GameState.formatInto(GameControl.coinCount, textLength, coinsText);

          // cắt StringBuffer (ghi đè) và hiển thị điểm
          coinsLabel.delete(7, coinsLabel.length());
          // The reused char buffer is appended after the prefix, so the text is rebuilt in place
          // each frame.
          coinsLabel.append(coinsText);
          canvas.drawText(coinsLabel, 0, coinsLabel.length(), 
              5 * scale, 
              getHeight() - (22 * scale), // (20+2)*scale
              scorePaint);
          
          // đếm số lượng kí tự để viết điểm - cập nhật số viết các kí tự, nếu cần thiết
          textLength = GameState.digitCount(GameControl.primaryScore);
          if (scoreText.length != textLength) {
            scoreText = new char[textLength];
          }

          // ghi điểm hiện tại
          GameState.formatInto(GameControl.primaryScore, textLength, scoreText);

          // cắt StringBuffer (ghi đè) và hiển thị điểm
          scoreLabel.delete(7, scoreLabel.length());
          // Only the 7-character prefix survives the delete above, so every frame the text is
          // rebuilt from the prefix plus the new digits. The digit buffer is reused, and a new one
          // is made only when the digit count changes.
          scoreLabel.append(scoreText);
          canvas.drawText(scoreLabel, 0, scoreLabel.length(), 
              5 * scale, 
              getHeight() - (5 * scale), 
              scorePaint);
        }
      }
    }  
    catch (IndexOutOfBoundsException e) // trong trường hợp ngoại lệ không bình thường
    {     
      // Either exception abandons the rest of this frame, but the FPS text below is still drawn.
      Logger.error(LOG_LABEL, "exception / array drawIndex out of bounds");
    }
    catch (NullPointerException e)  // trong trường hợp ngoại lệ không bình thường
    {
       Logger.error(LOG_LABEL, "exception / null pointer");
    }

    // làm việc show fps
    if (PremiumState.forcePremium) {
      // FPS text is shown only when forcePremium is set and the game is not stopped.
      if (!GameControl.stoppedFlag) {
        drawFps(canvas);
      }
    }
  }

  // xử lý sự kiện chạm vào màn hình
  @Override 
  public boolean onTouchEvent(MotionEvent event) { 

    // xổ bung / lấy hành động
    switch(event.getAction() & MotionEvent.ACTION_MASK) { 

      // khi người dùng nhấn trên màn hình 
      case MotionEvent.ACTION_DOWN: 
   
        // sử dụng trạng thái của game để thực hiện action cụ thể
        switch (GameControl.gameState) {

          // bắt đầu game
          case 1:
            // A touch in state 1 starts play, and the start time and frame count are measured from
            // this moment.
            GameControl.gameState = 2;           
            GameControl.startTime = System.currentTimeMillis();    
            GameControl.elapsedTime = 0;  

            // reset logic nếu có 
            if (scenario.getLogic() != null) {
              scenario.getLogic().reset();
            }
            break;

          // đang chơi: ghi nhận đang nhấn
          case 2:
            // In state 2, touching means a finger is down. update uses it for steering and for
            // reversing in RIGHT_CONFINED.
            GameControl.touching = true;

            // nếu bạn không sử dụng quả bóng tự quay

            if (!tiltControlFlag) {

              // lưu cái vị trí mà bạn nhấn
              touchX = event.getX();
            }
            break;
        } 
        // Returning true for ACTION_DOWN is what makes Android deliver the following MOVE and UP
        // events to this view.
        return true; 

      // khi người dùng di chuyển ngón tay trên màn hình
      case MotionEvent.ACTION_MOVE: 
        
        // sử dụng trạng thái của game để thực hiện action cụ thể
        switch (GameControl.gameState) {

          // khi bạn đang chơi đầm di chuyển qua phải hoặc trái
          case 2:            
            GameControl.touching = true;

            // nếu bạn không sử dụng quả bóng tự quay

            if (!tiltControlFlag) {
              
              // lưu cái vị trí mà bạn nhấn 
              touchX = event.getX();
            }
            break;
        }
        return true;    

      // user không còn ấn nữa
      case MotionEvent.ACTION_UP:

        // sử dụng trạng thái của game để thực hiện action cụ thể
        switch (GameControl.gameState) {

          // khi bạn đang chơi con * ngừng * khi người dùng không còn nhấn nữa / tay ra
          case 2:            
            // Lifting the finger stops any steering right away, because tilt goes back to 0.
            GameControl.touching = false;

            // nếu bạn không sử dụng quả bóng tự quay

            if (!tiltControlFlag) {
              
              // reset cặp tap cho 0
              GameControl.tilt = 0;               
            }
            break;
        }
        return true; 
    }
    // Other actions, such as secondary pointers that the mask leaves as POINTER_DOWN or
    // POINTER_UP, are not consumed.
    return false; 
  }

  // xác định các kích thước của thế giới xung quanh chúng ta và có lẽ bắt đầu game
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    Logger.warn(LOG_LABEL, "surfaceChanged " + width + "x" + height);

    // Sizes are taken, and the level built, only in state 1. In any other state a new surface size
    // is ignored and the old width and height stay.
    if (GameControl.gameState == 1) {
      this.height = height;
      this.width = width;
      startLevel();
    }
    else if (GameControl.gameState == 2) {
    }
  }

  // phương thức bắt đầu khi surface là tạo và sẵn sàng để sử dụng
  public void surfaceCreated(SurfaceHolder holder) {
    Logger.warn(LOG_LABEL, "surfaceCreated");
    try {
      if ((gameThread == null) ||
          (!gameThread.isAlive())) {
        // A finished Thread cannot be started again, so a dead thread is replaced by a new
        // instance.
        gameThread = new GameThread(getHolder(), this);
        gameThread.setRunning(true);
        gameThread.start();
      }
    }
    catch (IllegalThreadStateException e) {
      Logger.error(LOG_LABEL, "thread already started");
    }
  }

  // phương thức gọi khi surface sẽ bị phá hủy sau cùng
  public void surfaceDestroyed(SurfaceHolder holder) { 
    Logger.warn(LOG_LABEL, "surfaceDestroyed");

    // dừng thread, thử lại cho đến khi gọi interrupt thành công
    boolean retry = true; 
    // surfaceCreated must have run first, because gameThread is used here without a null check.
    gameThread.setRunning(false);
    while (retry) {

      try {

        // nếu chúng ta có thể gọi gián đoạn, chúng ta đã hoàn thành xong
        gameThread.interrupt();
        // The loop only repeats when interrupt throws SecurityException. As soon as interrupt
        // returns, the method ends without waiting for the thread.
        retry = false;
      } 

      // không được phép gián đoạn thread - thử lại
      catch (SecurityException e) {
        Logger.error(LOG_LABEL, "error - exception / security " + e);
      } 
    }
  }
}
