/*
 * Main menu screen whose three buttons start the same flow for different level sets. The click
 * handler looks up the named section in Config and copies its name, file template and level count
 * into the global Constants fields. It then clears the level text and undo history in the
 * activity-scoped MainViewModel, plays a click sound and opens the levels list, passing the set
 * name as an argument.
 */
package ru.dalnoto.sokosmile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.ui.fragments.viewmodels.MainViewModel
import ru.dalnoto.sokosmile.utils.Config

class MenuFragment : BaseFragment() {

    @BindView(R.id.btnEasy) lateinit var btnEasy: View
    @BindView(R.id.btnLevels) lateinit var btnLevels: View
    @BindView(R.id.btnXsb) lateinit var btnXsb: View

    private var config = Config()

    private lateinit var viewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        root = inflater.inflate(R.layout.menu_fragment, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity lets other fragments of this activity get the same instance; it
        // must be set before the listeners below can call checkGameStart.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        btnEasy.setOnClickListener { checkGameStart("easy") }
        btnLevels.setOnClickListener { checkGameStart("levels") }
        btnXsb.setOnClickListener { checkGameStart("xsb") }
    }

    fun checkGameStart(sectionName: String) {

        // The !! throws if Config has no section with this name.
        var section = config.getSection(sectionName)!!
        Constants.LEVELS_SET = section.getString("name")
        Constants.LEVEL_NAME = section.getString("file_tpl")
        Constants.LEVELS_COUNT = section.getInt("count")

        viewModel.levelData = ""
        viewModel.undoList.clear()
        sndm.playSound(Constants.SND_BUTTON_CLICK)
        val args = Bundle()
        args.putString("set_name", Constants.LEVELS_SET)
        findNavController().navigate(R.id.action_menuFragment_to_levelsFragment, args)
    }

}
