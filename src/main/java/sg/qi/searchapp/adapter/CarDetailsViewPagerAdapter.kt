/*
 * Backs a fragment pager with two parallel lists that addFrag fills, so each page's fragment and
 * title share one index. getCount follows the fragment list.
 */
package sg.qi.searchapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CarDetailsViewPagerAdapter(manager: FragmentManager) :FragmentPagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {

        return mFragmentList.size
    }

    /**
     * Appends to both lists together, so any index that getItem accepts also finds its title in
     * getPageTitle.
     */
    internal fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
