/*
 * Shows one fragment at a time in a container. The constructor adds every fragment hidden, then
 * selects index 0. selectFragment shows the chosen fragment, hides the rest and records the index
 * that the getters read.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher{

    private int containerId;
    private int currentIndex;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public FragmentSwitcher(FragmentManager fm,int containerId,ArrayList<Fragment> fragments){
        this.fragmentManager=fm;
        this.containerId=containerId;
        this.fragments=fragments;
        attachFragments();
    }

    private void attachFragments(){

        for(Fragment f:this.fragments){
            // Each fragment gets its own add-and-hide transaction, and commit schedules it rather
            // than running it at once.
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.add(containerId,f).hide(f);
            transaction.commit();
        }

        // An empty list still sets currentIndex to 0, and getCurrentFragment then throws.
        selectFragment(0);
    }

    public Fragment getCurrentFragment() {

        return fragments.get(this.currentIndex);
    }

    public int getCurrentIndex(){
        return this.currentIndex;
    }

    public void selectFragment(int position){

        Fragment fg;

        // Positions are not range-checked: a position outside the list hides every fragment and
        // still stores the index, so getCurrentFragment then throws.
        for(int i=0;i<fragments.size();i++){

            FragmentTransaction transaction=fragmentManager.beginTransaction();
            fg=fragments.get(i);

            if(i==position){
                transaction.show(fg);
            }else{
                transaction.hide(fg);
            }

            transaction.commit();
        }

        this.currentIndex=position;
    }
}
