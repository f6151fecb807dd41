/*
 * Base activity in which each subclass supplies a layout id and a setup hook; onCreate sets the
 * layout before calling the hook, so the hook can find its views.
 */
package cluster.crimefourclub.trueidcallername.Class;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Class_Check_Bank_Balance extends AppCompatActivity {

    public abstract void CheckBankBalancecreate();

    public abstract int CheckBankBalancelayout();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CheckBankBalancelayout());
        CheckBankBalancecreate();
    }

}
