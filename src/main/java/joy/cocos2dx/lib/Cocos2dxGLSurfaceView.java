/*
 * A GLSurfaceView that runs an OpenGL ES 2 renderer and turns UI-thread input into events run on
 * the render thread through queueEvent. These inputs are touches, Back and Menu keys, pause and
 * resume, text edits and accelerometer readings. After posting a touch-down, pointer-down or
 * Back/Menu event, the UI thread acquires JoyCocos2dxRenderer.mSemaphore, then reads the
 * renderer's mTouchEnable or mHandleKey flag to decide whether to consume the input. Static
 * methods open or close the keyboard and configure the edit box by sending numbered messages to
 * the MessageHandler that initView creates. initView replaces the static instance, listener and
 * handler, so static calls always act on the view built most recently.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import joy.JoyGL;

public class Cocos2dxGLSurfaceView extends GLSurfaceView implements JoyGL {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = Cocos2dxGLSurfaceView.class.getSimpleName();

    // ===========================================================
    // Fields
    // ===========================================================

    static Cocos2dxGLSurfaceView instance;
    /**
     * Stays null until setCocos2dxEditText runs; clickDone dereferences it without a check.
     */
    Cocos2dxEditText editText = null;
    static EditorActionListener editorActionListener = null;
    private static Handler handler;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Cocos2dxGLSurfaceView(final Context context) {
        super(context);

        // Must be set before setRenderer, which setCocos2dxRenderer calls, because GLSurfaceView
        // rejects it once a renderer is attached.
        this.setEGLContextClientVersion(2);
        initView();
    }
    //调用该构造函数的content是层级结构的影像中的一个定义
    public Cocos2dxGLSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setEGLContextClientVersion(2);
        initView();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    JoyCocos2dxRenderer renderer = null;
    
    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        // Until a renderer is attached, no events are queued and the touch is reported as
        // unhandled.
        if(renderer==null) return false;
        // these data are used in ACTION_MOVE and ACTION_CANCEL
        final int pointerNumber = pMotionEvent.getPointerCount();
        // A snapshot of every pointer, sent whole with move and cancel events.
        final int[] ids = new int[pointerNumber];
        final float[] xs = new float[pointerNumber];
        final float[] ys = new float[pointerNumber];

        for (int i = 0; i < pointerNumber; i++) {
            ids[i] = pMotionEvent.getPointerId(i);
            xs[i] = pMotionEvent.getX(i);
            ys[i] = pMotionEvent.getY(i);
        }

        // The mask removes the pointer-index bits, so a down or up of any finger maps to one case.
        switch (pMotionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
			{
				// The shift pulls out the pointer index. For example, action 0x0105 masks to 5
				// (POINTER_DOWN) and shifts to index 1.
				final int indexPointerDown = pMotionEvent.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	            final int idPointerDown = pMotionEvent.getPointerId(indexPointerDown);
	            final float xPointerDown = pMotionEvent.getX(indexPointerDown);
	            final float yPointerDown = pMotionEvent.getY(indexPointerDown);
	            
	            	queueEvent(new PointerDownEvent(this, idPointerDown, xPointerDown, yPointerDown));
	            	// Only down events wait on the semaphore; move, up and cancel events are
	            	// posted without waiting.
	            	JoyCocos2dxRenderer.mSemaphore.acquire();
			}
            break;

            case MotionEvent.ACTION_DOWN:                
                // there are only one finger on the screen
                final int idDown = pMotionEvent.getPointerId(0);
                final float xDown = xs[0];
                final float yDown = ys[0];
                queueEvent(new TouchDownEvent(this, idDown, xDown, yDown));
                JoyCocos2dxRenderer.mSemaphore.acquire();
                break;
                
            case MotionEvent.ACTION_MOVE:
				queueEvent(new TouchMoveEvent(this, ids, xs, ys));
                break;

            case MotionEvent.ACTION_POINTER_UP:
            {
            	final int indexPointUp = pMotionEvent.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                final int idPointerUp = pMotionEvent.getPointerId(indexPointUp);
                final float xPointerUp = pMotionEvent.getX(indexPointUp);
                final float yPointerUp = pMotionEvent.getY(indexPointUp);
                
                queueEvent(new PointerUpEvent(this, idPointerUp, xPointerUp, yPointerUp));
            }
            break;

            case MotionEvent.ACTION_UP:
            {
    			final int idUp = pMotionEvent.getPointerId(0);
                final float xUp = xs[0];
                final float yUp = ys[0];
                queueEvent(new TouchUpEvent(this, idUp, xUp, yUp));
            }
            break;

            case MotionEvent.ACTION_CANCEL:
	            queueEvent(new TouchCancelEvent(this, ids, xs, ys));
                break;
        }

    	// The result depends only on the renderer flag. If ACTION_DOWN returns false, Android
    	// stops sending the rest of that gesture to this view.
    	if (JoyCocos2dxRenderer.mTouchEnable != 0) {
			return true;
		}else {
			return false;
		}
    }
    
    protected void initView() {
        this.setFocusableInTouchMode(true);
        instance=this;
        editorActionListener = new EditorActionListener(this);
        handler = new MessageHandler(this);
    }
    
    @Override
    protected void onSizeChanged(final int pNewSurfaceWidth, final int pNewSurfaceHeight, final int pOldSurfaceWidth, final int pOldSurfaceHeight) {

        // In the layout editor no renderer exists; at runtime setCocos2dxRenderer must have run
        // before the first size change.
        if(!this.isInEditMode()) {
            this.renderer.setScreenWidthAndHeight(pNewSurfaceWidth, pNewSurfaceHeight);
        }
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                queueEvent(new KeyDownEvent(this, pKeyCode));
                JoyCocos2dxRenderer.mSemaphore.acquire();
                // An mHandleKey of 0 means the native side did not take the key, so
                // GLSurfaceView's default handling runs.
                if (0 == JoyCocos2dxRenderer.mHandleKey) {
                	return super.onKeyDown(pKeyCode, pKeyEvent);
                }
                else {
                	return true;
				}
            default:
                return super.onKeyDown(pKeyCode, pKeyEvent);
        }
    }

    static native void nativeLostEditBoxFocus();
    static native void nativeSetEditText(String str);

    @Override
    public void onResume() {
        super.onResume();
        // ResumeEvent is queued only after super.onResume has restarted the render thread.
        queueEvent(new ResumeEvent(this));
    }
    
    @Override
    public void onPause() {
        // PauseEvent is queued before super.onPause, so it is posted while the render thread is
        // still active.
        queueEvent(new PauseEvent(this));
        super.onPause();
    }
    
    public void setCocos2dxRenderer(final JoyCocos2dxRenderer pCocos2dxRenderer) {
        this.renderer = pCocos2dxRenderer;
        // GLSurfaceView allows setRenderer only once per view, so call this a single time.
        this.setRenderer(this.renderer);
    }

    public Cocos2dxEditText getCocos2dxEditText() {
    	return this.editText;
    }
    
    public void setCocos2dxEditText(final Cocos2dxEditText pCocos2dxEditText) {
    	this.editText = pCocos2dxEditText;
    	// Passing null only clears the field. Otherwise the box is wired for editor actions and
    	// Back handling, and focus moves to this view.
    	if(this.editText != null && editorActionListener != null) {
            this.editText.setOnEditorActionListener(editorActionListener);
            this.editText.setCocos2dxGLSurfaceView(this);
            this.requestFocus();
        }
    }
    // ===========================================================
    // Methods
    // ===========================================================
	public static void queueAccelerometer(final float x, final float y, final float z, final long timestamp) {
		// instance is set only in initView, so a view must exist before any reading arrives.
		instance.queueEvent(new AccelerometerEvent(x, y, z, timestamp));
	}   
       
	public static void openIMEKeyboard(final String content, final int type) 
	{
        final Message localMessage = new Message();
        // Message codes used here: 2 opens the keyboard with the content and type, 3 closes it, 4
        // moves the cursor, 5 sets the maximum length, 6 sets the input type and 7 sets password
        // mode.
        localMessage.what = 2;
        localMessage.obj = content;
        localMessage.arg1 = type;
        handler.sendMessage(localMessage);
    }
	
	public static void closeIMEKeyboard() {
        Message localMessage = new Message();
        localMessage.what = 3;
        handler.sendMessage(localMessage);
    }
	
	public static void changeEditBoxCutsorPos(int n) {
        Message localMessage = new Message();
        localMessage.what = 4;
        localMessage.arg1 = n;
        handler.sendMessage(localMessage);
    }
	
	public static void setEditTextMaxLength(int nLen) {
        Message localMessage = new Message();
        localMessage.what = 5;
        localMessage.arg1 = nLen;
        handler.sendMessage(localMessage);
    }
	
	public static void setEditTextInputType(int pInputType) {
        Message localMessage = new Message();
        localMessage.what = 6;
        localMessage.arg1 = pInputType;
        handler.sendMessage(localMessage);
    }
	
	public static void setPasswardType(int pisPasswd) {
        Message localMessage = new Message();
        localMessage.what = 7;
        localMessage.arg1 = pisPasswd;
        handler.sendMessage(localMessage);
    }

	public void insertText(final String text) {
		
		queueEvent(new InsertTextEvent(this,text));
	}

	public void deleteBackward() {
		
		this.queueEvent(new DeleteBackwardEvent(this));
	}
	
	
	public void clickedEnter() {
		//关闭输入法
        Message localMessage = new Message();
        // Reuses code 3 to close the keyboard, then tells the renderer that Enter was pressed.
        localMessage.what = 3;
        handler.sendMessage(localMessage);
		queueEvent(new ClickedEnterEvent(this));
	}
	
	public void clickDone() {
		// 重置为不可见
		editText.getBackground().setAlpha(0);
		// Hides the edit box again in the same way the Cocos2dxEditText constructor first sets it
		// up.
		editText.setInputType(EditorInfo.TYPE_NULL);

		//关闭输入法
        Message localMessage = new Message();
        localMessage.what = 3;
        handler.sendMessage(localMessage);
		queueEvent(new ClickDoneEvent(this));
	}

	public void setEdittext(final String text) {
		
		queueEvent(new SetEditTextEvent(this,text));
	}

}
