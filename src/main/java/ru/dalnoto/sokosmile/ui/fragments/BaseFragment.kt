package ru.dalnoto.sokosmile.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ru.dalnoto.sokosmile.utils.MessageEvent
import ru.dalnoto.sokosmile.utils.SoundsManager

/**
 * Base of the app's fragments: the inflated view, the sounds, and the event bus between onStart
 * and onStop.
 */
open class BaseFragment : Fragment() {

    lateinit var root: View

    val sndm: SoundsManager
        get() = SoundsManager.instance

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    open fun onMessageEvent(event: MessageEvent) {
    }

    companion object {
        fun sendMessage(event: MessageEvent) {
            EventBus.getDefault().post(event)
        }
    }
}
