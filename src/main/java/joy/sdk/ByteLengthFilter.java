/*
 * Caps an edit box at editBox.maxLength bytes as encoded in GB2312, where ASCII takes one byte and
 * Chinese characters take two.
 */
package joy.sdk;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

class ByteLengthFilter implements InputFilter {
	final EditTextOverlay editBox;
	
	ByteLengthFilter(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend)
	{
		try 
		{
			int srcBytes = src.toString().getBytes("GB2312").length;
			// The range dstart..dend is replaced, so its bytes leave the field.
			int dstBytes = dst.toString().getBytes("GB2312").length
					- dst.subSequence(dstart, dend).toString().getBytes("GB2312").length;
			if (dstBytes+srcBytes > editBox.maxLength)
			{
				// The whole insertion is refused rather than cut down: with a limit of 10 and 9
				// bytes present, one Chinese character is rejected.
				return "";
			}
			else
			{
				if (src.length() < 1 && (dend - dstart) >= 1)
				{
					return dst.subSequence(dstart, dend-1);
				}
			}			
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
			return "";
		}
		return src;
	}
}
