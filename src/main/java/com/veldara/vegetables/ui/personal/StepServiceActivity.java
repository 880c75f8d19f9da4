/*
 * Counts steps between a start tap and a stop tap by registering one listener for the default
 * step-detector sensor and adding one to a counter for each event. The click handler, the listener
 * and showSteps share the counting flag and the steps field, and showSteps redraws both into the
 * text view after every change. stopCounting unregisters only while counting, and onDestroy calls
 * it so that the listener does not outlive the screen.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.widget.TitleView;

/**
 * Step counter: start resets the count and counts the step-detector events of the device, stop
 * ends counting; step_tv shows the state and the count. Without a step sensor the count stays 0.
 */
public class StepServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.step_tv)
    TextView stepTv;

    private SensorManager sensorManager;
    /**
     * Guards start: a second start tap while counting neither resets steps nor registers the
     * listener a second time.
     */
    private boolean counting = false;
    private int steps = 0;

    /**
     * Held in a field so that the instance registered on start is the same one removed in
     * stopCounting.
     */
    private final SensorEventListener stepListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A step detector reports one event per step.
            steps++;
            // The text is redrawn on every event, so the shown count follows each step at once.
            showSteps();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("计步");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        showSteps();
    }

    @OnClick({R.id.step_start, R.id.step_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.step_start:
                if (!counting) {
                    steps = 0;
                    // The flag is set even when no sensor is found, so the text reads as counting
                    // while the count stays 0.
                    counting = true;
                    // getSystemService may give null, so both a missing manager and a missing
                    // sensor fall through to no registration.
                    Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                    if (sensor != null) {
                        sensorManager.registerListener(stepListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                }
                showSteps();
                break;
            case R.id.step_end:
                stopCounting();
                showSteps();
                break;
        }
    }

    private void stopCounting() {
        // A listener is only removed when start registered one; the flag is cleared in every case
        // so a later start begins afresh.
        if (counting && sensorManager != null) {
            sensorManager.unregisterListener(stepListener);
        }
        counting = false;
    }

    private void showSteps() {
        // The state label comes first, then the count and the unit; for example, counting with
        // steps 12 gives the counting label followed by "12 步".
        stepTv.setText((counting ? "计步中：" : "未计步：") + steps + " 步");
    }

    @Override
    protected void onDestroy() {
        stopCounting();
        super.onDestroy();
    }
}
