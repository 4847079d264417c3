/*
 * Feeds a ViewPager with one inflated page per listed app, filling title, subtitle and logo. It
 * tags each page with its entry so the single click listener can tell which app was tapped, and
 * addAll appends and refreshes the pages.
 */
package com.ixbevia.video.chat.hot.girls.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixbevia.video.chat.hot.girls.all.network.model.AppsEntity
import com.night.video.chat.random.hot.girls.R
import com.squareup.picasso.Picasso

/**
 * Pages of listed apps. Each page root (llMain) carries its AppsEntity as tag and the given click
 * listener.
 */
class MainPagerAdapter(private val context: Context, private val clickListener: View.OnClickListener) : PagerAdapter() {
    private val apps = ArrayList<AppsEntity>()

    fun addAll(list: List<AppsEntity>) {
        apps.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = apps.size

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val app = apps[position]
        val page = LayoutInflater.from(context).inflate(R.layout.item_main_pager, container, false)
        page.findViewById<TextView>(R.id.tvTitle).text = app.vTitle
        page.findViewById<TextView>(R.id.tvSubTitle).text = app.vSubTitle
        // A blank logo URL skips Picasso and leaves the layout's own image in place.
        if (app.vLogo.isNotBlank()) Picasso.get().load(app.vLogo).into(page.findViewById<ImageView>(R.id.ivLogo))
        page.tag = app
        page.setOnClickListener(clickListener)
        container.addView(page)
        return page
    }

    /**
     * Removes the page instantiateItem added; the key is that same view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
