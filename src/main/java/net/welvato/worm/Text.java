/*
 * Builds the game's bitmap fonts at three sizes from the internal teen.ttf file when the class is
 * first used, each starting with black text.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class Text {

final public static String FONT_CHARACTERS =
	"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"\u00b4`'<>";
	
	public static BitmapFont font24 = load( "teen", 	24 ),
								font48 = load( "teen", 	48 ),
								font64 = load( "teen", 	64 );
	
	public static BitmapFont load( String s, int siz ) {
		// A new generator is made for each font and disposed right after, so every call reads the
		// font file again.
		FreeTypeFontGenerator fg = new FreeTypeFontGenerator( Gdx.files.internal( "teen.ttf" ) );
		FreeTypeFontParameter p = new FreeTypeFontParameter();
		p.size = siz;
		BitmapFont f = fg.generateFont( p );
		fg.dispose();

		f.setColor( 0, 0, 0, 1 );
		return f;
	}
	
	/**
	 * The colour given here replaces the black set by the first overload.
	 */
	public static BitmapFont load( String s, int siz, float r, float g, float b, float a ) {
		BitmapFont f = load( s, siz );
		f.setColor( r, g, b, a );
		return f;
	}
	
}
