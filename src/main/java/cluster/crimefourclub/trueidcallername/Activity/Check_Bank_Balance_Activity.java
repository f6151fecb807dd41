package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.R;

public class Check_Bank_Balance_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);
    }
}
