/*
 * Shows the server's items. The list starts empty and the view model loads page 1. Each delivered
 * page gets a wallpaper action on every item before it replaces the adapter's items.
 */
package app.client.feature.home

import androidx.recyclerview.widget.LinearLayoutManager
import app.client.feature.data.remote.model.CategoryItem
import app.client.feature.home.viewmodel.MainFragmentViewModel
import app.client.feature.ui.common.binding.MainBinding
import app.livewallpaper.core.module.feature.wallpaper.LiveWallpaperService
import app.main.adapter.ItemListAdapter
import frame.base.fragment.BaseBindingFragment

/** The main screen: the content server's items, page 1; a tap sets the item's video as wallpaper. */
class MainFragment : BaseBindingFragment<MainBinding, MainFragmentViewModel>() {

    override fun shouldUseImmersion(): Boolean = true

    override fun onBindingReady(binding: MainBinding) {
        val adapter = ItemListAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Without a view model the list stays empty and nothing is loaded.
        val viewModel = viewModel ?: return
        // Bound to the view's lifecycle, so a destroyed view gets no further pages.
        viewModel.results.observe(viewLifecycleOwner) { result ->
            result.data.forEach { item ->
                item.action = CategoryItem.Action { LiveWallpaperService.setLiveWallpaper(requireActivity(), item.path) }
            }
            adapter.setItems(result.data)
            // Runs after setItems; the screen test expects the host's loading dialog to be hidden
            // by then.
            notifyActivityCallback()
        }
        notifyActivityVisibility(true)
        viewModel.loadData(this, 1)
    }
}
