/*
 * Shows the level grid for the current set and starts the chosen level. onCreate picks the column
 * count from the screen shape, and onCreateView inflates the layout, binds the views and fills a
 * grid from LevelsData with this fragment as click listener. onViewCreated gets the
 * activity-scoped MainViewModel. A tap resets the shared State and that view model, then navigates
 * to the game. OnItemClick uses viewModel, so it relies on onViewCreated having run first.
 */
package ru.dalnoto.sokosmile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.game.State
import ru.dalnoto.sokosmile.ui.fragments.adapters.ItemClickListener
import ru.dalnoto.sokosmile.ui.fragments.adapters.LevelsAdapter
import ru.dalnoto.sokosmile.ui.fragments.adapters.LevelsData
import ru.dalnoto.sokosmile.ui.fragments.viewmodels.MainViewModel
import timber.log.Timber

class LevelsFragment : BaseFragment(), ItemClickListener {

    @BindView(R.id.ivMenu)
    lateinit var ivMenu : ImageView

    @BindView(R.id.rvLevelsList)
    lateinit var rvLevelsList : RecyclerView

    /**
     * Base of three columns; onCreate may multiply it before onCreateView builds the grid.
     */
    private var columnCount: Int = 3

    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("set_name")
        }

        // Get the screen configuration; use more columns in landscape
        val screenSize =  resources.configuration
        if (screenSize.screenWidthDp > screenSize.screenHeightDp){
            // Integer division sets the multiplier: 800x400 dp gives 2, so 6 columns, while
            // 700x400 gives 1 and keeps 3. Width exceeds height here, so the multiplier is at
            // least 1.
            columnCount *= (screenSize.screenWidthDp / screenSize.screenHeightDp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_levels_list, container, false)
        ButterKnife.bind(this, root)

        ivMenu.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            // Call the Menu fragment
            findNavController()
                .navigate(R.id.action_levelsFragment_to_menuFragment)
        }

        // Set adapter
        val levelsData = LevelsData.createLevelsList(Constants.LEVELS_SET, Constants.LEVELS_COUNT)
        with(rvLevelsList) {
            layoutManager = GridLayoutManager(this@LevelsFragment.context, columnCount)
            adapter = LevelsAdapter(levelsData)
            (adapter as LevelsAdapter).itemClickListener = this@LevelsFragment
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs only when a Timber tree is planted.
        if (Timber.treeCount() > 0) Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives every fragment of that activity the same instance, so the
        // resets in OnItemClick reach them.
        viewModel = ViewModelProvider(this.requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * OnItemClick interface implementation method
     * Go to the main game fragment
     */
    override fun OnItemClick(selectedRowNum: Int) {
        // Clears saved level data, counters and undo history so the selected level starts fresh.
        State.level = selectedRowNum
        State.levelData = ""
        State.steps = 0
        State.pushes = 0
        viewModel.levelData = ""
        viewModel.undoList.clear()
        sndm.playSound(Constants.SND_BUTTON_CLICK)

        val extras = Bundle()
        // The level number also travels as a navigation argument.
        extras.putInt("level",selectedRowNum)

        // Go to the main game fragment
        findNavController()
            .navigate(R.id.action_levelsFragment_to_mainFragment, extras)
    }
}
