/*
 * Splash screen that shows its layout and, after the Constants.SPLASH_TIMER delay, moves on to the
 * main menu. The delayed navigation is held in a Handler so that onDestroyView can drop it before
 * it runs against a view that is gone.
 */
package ru.dalnoto.sokosmile.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.utils.Run

class SplashFragment : BaseFragment() {
    var timer: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs again whenever the view is recreated, and is queued before the layout is returned;
        // onDestroyView cancels it.
        timer = Run.after(Constants.SPLASH_TIMER) {
            findNavController().navigate(R.id.action_splashFragment_to_menuFragment)
        }
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler, including the
        // navigation.
        timer?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


}
