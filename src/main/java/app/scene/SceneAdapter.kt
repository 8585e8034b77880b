/*
 * Shows a vertical list of scene rows, each with a 1-based number, a preview image and its own
 * nested list of scene elements. All nested lists share one view pool. Each bind builds a fresh
 * SceneElementAdapter over that scene's element list, so changes written into `scenes` by
 * updateSceneElement show up once the row is rebound. The listener passed in is handed to every
 * nested adapter, so element taps reach the same object whatever scene they belong to.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.ItemGrowSceneLayoutBinding
import co.classplus.app.data.model.grow.videos.Scene
import co.classplus.app.data.model.grow.videos.SceneElement
import co.classplus.app.utils.loadImage

class SceneAdapter constructor(
    private val listener: SceneElementAdapter.SceneElementListener,
    private val scenes: ArrayList<Scene>?
) :
    RecyclerView.Adapter<SceneAdapter.SceneViewHolder>() {

    /**
     * Shared by the nested RecyclerViews of all rows, so element row views freed by one scene can
     * be reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Uses the positions stored on the element itself. For example, parent 2 and child 0 replaces
     * the first element of the third scene. The whole scene row is then rebound, which rebuilds
     * its nested adapter. With a null list nothing is replaced, but the row is still notified.
     */
    fun updateSceneElement(sceneElement: SceneElement) {
        val parentAdapterPosition = sceneElement.parentAdapterPosition
        val childAdapterPosition = sceneElement.childAdapterPosition
        scenes?.get(parentAdapterPosition)?.sceneElements?.set(childAdapterPosition, sceneElement)
        notifyItemChanged(sceneElement.parentAdapterPosition)
    }

    class SceneViewHolder(val binding: ItemGrowSceneLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindScene(scene: Scene) {
            with(binding) {
                ivBackground.loadImage(scene.scenePreview)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val binding = ItemGrowSceneLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SceneViewHolder(binding)
    }

    override fun getItemCount(): Int = scenes?.size ?: 0

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val sceneNumber = position + 1
        holder.binding.tvSerialNumber.text = sceneNumber.toString()
        scenes?.get(position)?.let {
            holder.bindScene(it)
        }
        holder.binding.rvSceneElements.apply {
            val lManager = LinearLayoutManager(holder.binding.rvSceneElements.context, RecyclerView.VERTICAL, false)
            // Set to the scene's element count, so all nested rows can be prefetched. A scene with
            // no elements gives 0.
            lManager.initialPrefetchItemCount = scenes?.get(position)?.sceneElements?.size ?: 0
            layoutManager = lManager
            adapter = SceneElementAdapter(scenes?.get(position)?.sceneElements).also {
                it.listener = listener
            }
            setRecycledViewPool(recycledViewPool)
        }
        // With 4 scenes, position 3 gives sceneNumber 4, which equals the size, so false is passed
        // only for the last row.
        holder.binding.verticalRuler.visibility = booleanToVisibilityOrGone(sceneNumber != scenes?.size)
    }
}
