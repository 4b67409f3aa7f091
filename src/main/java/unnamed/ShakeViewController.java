/*
 * Runs one shake of a CShakeView and does nothing while an animation is running. If the result
 * view is gone, a new shake begins. Otherwise the icon matching the shake type gets the stop
 * animation and the shake is finished. In both cases the overlay becomes invisible and sound 1
 * plays at the current music volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client3244229.view.CShakeView;

public class ShakeViewController {
   
   public final CShakeView shakeView;
   
   public ShakeViewController(CShakeView context) {
	   this.shakeView = context;
   }
    
    public void playShakeEffect() {
    if (CShakeView.isAnimating(this.shakeView)){
    	return;
    }
    if(CShakeView.getResultView(this.shakeView).getVisibility() == View.GONE){
    	this.shakeView.beginShake();
    } else {
    
	      // Only types 11, 12, 18 and 19 animate an icon; any other type still finishes the shake.
	      switch (CShakeView.getShakeType(this.shakeView)) {
		      case 12:
	 	        		CShakeView.getSecondIconView(this.shakeView).startAnimation(CShakeView.getStopAnimation(this.shakeView)); 		        		
	 	        		break;
		      case 11:
		        		CShakeView.getFirstIconView(this.shakeView).startAnimation(CShakeView.getStopAnimation(this.shakeView)); 		        		
		        		break;
		      case 18:
		        		CShakeView.getThirdIconView(this.shakeView).startAnimation(CShakeView.getStopAnimation(this.shakeView)); 		        		
		        		break;	      
		      case 19:
		          		CShakeView.getFourthIconView(this.shakeView).startAnimation(CShakeView.getStopAnimation(this.shakeView)); 		        		
		          		break;
	      }
	      this.shakeView.finishShake();
	    }    
    
	    				CShakeView.getOverlayView(this.shakeView).setVisibility(View.INVISIBLE);

		    			//播放声音
    		    		SoundPlayer soundHelper = CShakeView.getSoundPlayer(this.shakeView);
    		            // The volume ratio is current over maximum music-stream volume, so 6 of 15
    		            // gives 0.4 for both channels. The float cast before dividing keeps it
    		            // from truncating to 0.
    		            final float volumnRatio = (float) soundHelper.audioManager
    		                    .getStreamVolume(AudioManager.STREAM_MUSIC)
    		                    / soundHelper.audioManager
    		                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    		             // Plays at priority 1, with no loop (0) and normal rate 1f; key 1 must be
    		             // present in soundIds.
    		             soundHelper.soundPool.play((Integer) soundHelper.soundIds.get(1), volumnRatio, volumnRatio, 1,
    		                    0, 1f);
   }
    
}
