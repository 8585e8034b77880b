/*
 * Renders one page of a pager. newInstance stores a page index in the arguments, onCreate reads it
 * back, and onViewCreated uses it to pick an icon, a title and a subtitle from three lists indexed
 * in parallel.
 */
package app.di.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentLoginPagerBinding
import co.rios.aeqhq.R

class SplashPageFragment : Fragment() {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var position: Int = 0
    private var binding: FragmentLoginPagerBinding? = null

    companion object{
        fun newInstance(position: Int): SplashPageFragment {
            val fragment = SplashPageFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Valid only after onCreateView has assigned binding; calling it earlier throws.
     */
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginPagerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three lists share the same index, so position must be within each list's size; page
        // 0 pairs the launcher icon with the welcome title.
        val images = arrayListOf(R.mipmap.ic_launcher, R.drawable.ic_structured_content,R.drawable.ic_splash_communication)

        val listOfTitle: MutableList<String> = ArrayList(listOf(*resources.getStringArray(R.array.splash_revamp_text)))
        // Inserting the welcome title at index 0 shifts the string-array titles up by one, while
        // descriptions are not shifted, so subtitle 0 comes straight from the sub-text array.
        listOfTitle.add(0, String.format(getString(R.string.welcome_to), getString(R.string.app_name)))

        val listOfDescription: MutableList<String> = ArrayList(listOf(*resources.getStringArray(R.array.splash_revamp_sub_text)))

        getBinding().run {
            icon.setImageResource(images[position])
            titleText.text = listOfTitle[position]
            subtitleText.text = listOfDescription[position]
        }
    }
}
