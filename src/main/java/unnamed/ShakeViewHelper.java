/*
 * Resets the shake detector that CShakeView.getShakeDetector returns for the held view.
 */
package unnamed;

import cn.zhui.client3244229.view.CShakeView;

public class ShakeViewHelper {
    public final CShakeView view;

    public ShakeViewHelper(CShakeView cShakeView) {
        this.view = cShakeView;
    }

    public void resetShake() {
        CShakeView.getShakeDetector(this.view).reset();
    }
}
