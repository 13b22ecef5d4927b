package com.meldalia.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.network.HttpClient;
import app.security.ToastUtil;
import data.ConfigStore;
import data.LocalStore;

import com.meldalia.www.databinding.ActivityMainBinding;
import com.meldalia.www.ui.home.HomeFragment;
import com.meldalia.www.ui.notifications.NotificationsFragment;

/**
 * Launcher. Both tabs read the cached config and session, so the online config is fetched into
 * ConfigStore first, then LocalStore.load() runs, and only then the quiz tab is shown and the
 * bottom navigation switches tabs. A failed start shows the error as a toast.
 */
public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadConfig();
    }

    public void loadConfig() {
        new HttpClient(this).post("/app/web_config", "{}", new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                new ConfigStore(MainActivity.this).save(responseBody);
                LocalStore localStore = new LocalStore(MainActivity.this);
                localStore.setSessionListener(jsonString -> runOnUiThread(MainActivity.this::showTabs));
                localStore.load();
            }

            @Override
            public void onError(String message) {
                runOnUiThread(() -> ToastUtil.show(MainActivity.this, message));
            }
        });
    }

    public void showTabs() {
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showFragment(item.getItemId() == R.id.navigation_notifications
                    ? new NotificationsFragment() : new HomeFragment());
            return true;
        });
        showFragment(new HomeFragment());
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
