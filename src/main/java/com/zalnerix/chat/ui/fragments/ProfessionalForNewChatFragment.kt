package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import centers.CenterRepository
import chat.ProfessionalForNewChatViewModel
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.FragmentProfessionalForNewChatBinding
import com.zalnerix.chat.ui.adapters.ChatRowAdapter
import com.zalnerix.common.entities.uimodel.chat.ChatProfessional
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The professionals of the centre a member may write to. A pick asks for the member's
 * conversation with that professional ([professionalId], in the centre [centerId]); the answer,
 * [ProfessionalForNewChatViewModel.conversationResult], opens it or creates it.
 */
class ProfessionalForNewChatFragment : Fragment() {

    val viewModel: ProfessionalForNewChatViewModel by viewModel()
    private val centerRepository: CenterRepository by inject()
    lateinit var binding: FragmentProfessionalForNewChatBinding

    var professionalId: Int? = null
    var centerId: String? = null

    val navController: NavController
        get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfessionalForNewChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvProfessionals.layoutManager = LinearLayoutManager(requireContext())
        viewModel.professionals.observe(viewLifecycleOwner) { list ->
            binding.rvProfessionals.adapter = ChatRowAdapter(list, { Triple(it.name, it.job, 0) }, ::pick)
        }
        viewModel.loadProfessionals()
    }

    private fun pick(professional: ChatProfessional) {
        professionalId = professional.id
        centerId = centerRepository.centerId()
        viewModel.checkConversation(professional.id)
    }

    fun onConversationError() {
        Toast.makeText(requireContext(), R.string.txt_chat_conversation_error, Toast.LENGTH_SHORT).show()
    }
}
