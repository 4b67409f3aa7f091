/*
 * Animates a move of the activity in small steps. onPreExecute marks the activity as animating,
 * the background loop publishes one update per step, each update calls moveBy with that step's
 * offset, and onPostExecute clears the animating flag.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3244229.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public ProgressAsyncTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // Params: total distance and signed step size; publishes one update per step, 10 ms apart.
    @Override
    protected final Void doInBackground(Integer[] params) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        Integer[] values = params;
        // Steps round up: a distance of 100 with step -30 gives 100/30 = 3 with remainder 10, so 4
        // steps; the step must not be 0, since its absolute value is the divisor.
        int steps = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            Integer[] progress = new Integer[3];
            progress[0] = values[0];
            progress[1] = values[1];
            progress[2] = Integer.valueOf(i + 1);
            publishProgress(progress);
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(result);
    }

    // The last step only moves by what is left of the total distance.
    @Override
    protected final void onProgressUpdate(Integer[] progress) {
        Integer[] values = progress;
        int covered = Math.abs(values[1].intValue()) * values[2].intValue();
        int remaining = values[0].intValue() - covered;
        // With distance 100 and step -30, updates 1 to 3 move -30 each, and update 4 has remaining
        // -20, so it moves -(30-20) = -10, for a total of -100.
        int offset = values[1].intValue() < 0 ? remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining)) : remaining > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remaining);
        BaseActivity.moveBy(this.activity, offset);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        super.onPreExecute();
    }
}
