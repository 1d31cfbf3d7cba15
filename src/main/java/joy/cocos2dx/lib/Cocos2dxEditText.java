/*
 * An EditText used as a hidden text box for the GL view. The one-argument constructor makes it
 * transparent, with no cursor and no input type; the surface view later sets its keyboard type,
 * password mode and length limit. A Back key released before the IME handles it calls
 * surfaceView.clickDone, while Back in onKeyDown gives focus back to the surface view. toNumber
 * only stores the keyboard type, and it takes effect only when toPassword calls updateInputType,
 * so toNumber has to be called first.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import joy.sdk.PasswordTransformation;

public class Cocos2dxEditText extends EditText {
    /**
     * Set through setCocos2dxGLSurfaceView. Both Back-key handlers dereference it.
     */
    private Cocos2dxGLSurfaceView surfaceView;
    /**
     * 0 selects a text keyboard; any other value selects a numeric keyboard in updateInputType.
     */
    private int inputType = 0;
    private boolean isPassword = false;
    public int nLength =0;

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// setCocos2dxGLSurfaceView must be called first, or surfaceView is null here.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP){
			surfaceView.clickDone();
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public Cocos2dxEditText(Context pCocos2dxActivity) {
        super(pCocos2dxActivity);
        setCursorVisible(false);
        // Makes the background fully transparent; clickDone in the surface view resets it the same
        // way when editing ends.
        getBackground().setAlpha(0);
        setInputType(EditorInfo.TYPE_NULL);
        setSingleLine(true);
        
    }

    public Cocos2dxEditText(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public Cocos2dxEditText(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }
    
    public void setCocos2dxGLSurfaceView(Cocos2dxGLSurfaceView pCocos2dxGLSurfaceView) {
    	this.surfaceView = pCocos2dxGLSurfaceView;
    }

    /**
     * Lets EditText handle the key first, then always returns true, so no key reaches other
     * handlers through this method.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        super.onKeyDown(keyCode, keyEvent);

        if (keyCode == KeyEvent.KEYCODE_BACK) {                   
        	this.surfaceView.requestFocus();
        }

        return true;
    }    
    
    public void changeCursorPos(int n) {
    	setSelection(n);
    }
    
    // 设置最大输入长度，由输入过滤器使用
    public void setMaxLength(int maxLength) {
    	nLength =maxLength;
    	// Replaces any filters set before with this one filter, so calling this again does not
    	// stack limits.
    	InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new MaxLengthFilter(this);
        this.setFilters(inputFilters);
    }
    
    public void toNumber(int inputType){
    	this.inputType = inputType;
    }
    
    public void toPassword(int isPassword) {
    	// Only the value 1 turns password mode on; any other value turns it off.
    	this.isPassword = (isPassword == 1);
    	updateInputType();
    }
    //设置密码和键盘类型
    private void updateInputType(){
    	// Each of the four combinations of password and numeric sets its own input type and a Done
    	// IME action. Only the password branches also install PasswordTransformation.
    	if(this.isPassword){
    		if(inputType == 0){
    			setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
	    		setTransformationMethod(PasswordTransformation.getInstance());
	    		setImeOptions(EditorInfo.IME_ACTION_DONE);
    		}else {
    			setInputType(EditorInfo.TYPE_CLASS_NUMBER|EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
	    		setTransformationMethod(PasswordTransformation.getInstance());
	    		setImeOptions(EditorInfo.IME_ACTION_DONE);
			}
    	}else {
    		setSingleLine(true);
    		if(inputType == 0){
    			setInputType(EditorInfo.TYPE_CLASS_TEXT);
	    		setImeOptions(EditorInfo.IME_ACTION_DONE);
    		}else {
    			setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        		setImeOptions(EditorInfo.IME_ACTION_DONE);
			}
		}
    }
}
